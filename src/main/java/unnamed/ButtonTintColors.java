package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Sets the future's node fields atomically (CasFieldUpdaters does it with field updaters); also
 * holds the mutex's lock symbols and small list and job helpers.
 */
public abstract class ButtonTintColors {
    public static final Object LOCKED = new Symbol("LOCKED");
    public static final Object UNLOCKED = new Symbol("UNLOCKED");
    public static final EmptyState EMPTY_UNLOCKED = new EmptyState(UNLOCKED);

    public abstract void setNext(ThreadNode node, ThreadNode value);

    public abstract void putThread(ThreadNode node, Thread value);

    public abstract boolean casState(NodeOwner owner, NodeState expect);

    public abstract boolean casItem(NodeOwner owner, Object expect, Object value);

    public abstract boolean casNext(NodeOwner owner, ThreadNode expect, ThreadNode value);

    public static List singletonList(Object element) {
        return Collections.singletonList(element);
    }

    /** Cancels the job of context, if it has one. */
    public static void cancel(CoroutineContext context, CancellationException cause) {
        JobHandle job = (JobHandle) context.get(JobHandle.KEY);
        if (job != null) {
            job.cancel(cause);
        }
    }

    /** A named marker value. */
    static final class Symbol {
        final String name;

        Symbol(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
