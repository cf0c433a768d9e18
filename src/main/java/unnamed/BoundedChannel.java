/*
 * Moves elements from senders to one receiver, always under the channel's lock. trySend either
 * resumes a waiting receiver with its element or queues the element; receive either takes the
 * oldest element or parks its continuation. A receiver waits only while the queue is empty,
 * because trySend queues only when no one waits.
 */
package unnamed;

import java.util.ArrayDeque;

/**
 * A channel that holds up to capacity elements. A send never waits: into a full channel it drops
 * the oldest element (overflow 2) or the one sent (any other overflow). One receiver waits at a
 * time, and a send hands its element straight to it.
 */
public final class BoundedChannel {
    public final int capacity;
    public final int overflow;
    private final ArrayDeque<Object> elements = new ArrayDeque<>();
    private FlowChannelNode waitingIterator;
    private Continuation waiting;

    public BoundedChannel(int capacity, int overflow) {
        this.capacity = capacity;
        this.overflow = overflow;
    }

    public void trySend(Object element) {
        Continuation receiver;
        synchronized (this) {
            if (waiting == null) {
                // Example: with capacity 1 and overflow 2, a queue of [a] plus a send of b polls a
                // and ends as [b]; with any other overflow, b is dropped and [a] stays.
                if (elements.size() == capacity) {
                    if (overflow != 2) {
                        return;
                    }
                    elements.poll();
                }
                elements.add(element);
                return;
            }
            receiver = waiting;
            // Cleared under the lock, so a second send queues its element instead of resuming the
            // same receiver twice.
            waiting = null;
            // The element is stored before the resume, so the woken receiver finds it in its
            // iterator.
            waitingIterator.nextResult = element;
        }
        // resumed on its dispatcher, or with the cancellation if its job was cancelled meanwhile
        ContinuationUtils.resumeCancellable(ContinuationUtils.intercepted(receiver), Boolean.TRUE);
    }

    /** True with the next element in the iterator's nextResult, or suspends until one is sent. */
    public synchronized Object receive(FlowChannelNode iterator, Continuation continuation) {
        if (elements.isEmpty()) {
            // Records where the next send must put its element.
            waitingIterator = iterator;
            waiting = continuation;
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        iterator.nextResult = elements.poll();
        return Boolean.TRUE;
    }
}
