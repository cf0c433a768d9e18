/*
 * Builds the single atomic helper once, when the class loads. Each updater names its field by a
 * string. Renaming or retyping owner, next, waiters, listeners or value in ThreadNode or
 * NodeOwner, or making one of them non-volatile, makes newUpdater throw at class load.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The future's atomic field access, through field updaters on ThreadNode and NodeOwner.
 */
public final class BaseFuture {
    public static final ButtonTintColors atomicHelper = new CasFieldUpdaters(
            AtomicReferenceFieldUpdater.newUpdater(ThreadNode.class, Thread.class, "owner"),
            AtomicReferenceFieldUpdater.newUpdater(ThreadNode.class, ThreadNode.class, "next"),
            AtomicReferenceFieldUpdater.newUpdater(NodeOwner.class, ThreadNode.class, "waiters"),
            AtomicReferenceFieldUpdater.newUpdater(NodeOwner.class, NodeState.class, "listeners"),
            AtomicReferenceFieldUpdater.newUpdater(NodeOwner.class, Object.class, "value"));
}
