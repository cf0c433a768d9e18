/*
 * Two methods: one reports a child's failure cause upward, the other returns the parent job.
 */
package unnamed;

/**
 * A job's link to its parent: tells the parent a child failed, and names the parent.
 */
public interface ChildJobHandle {
    boolean childCancelled(Throwable cause);

    JobHandle getParent();
}
