/*
 * Each dispatcher makes its target on the first dispatch: a Handler on the main Looper when
 * threads is 0, otherwise a fixed-size thread pool. dispatch posts the block to that Handler or
 * hands it to the pool, so the block always runs later on the target's thread and never inline.
 * toString gives the name, which also prefixes every worker thread's name.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs coroutine code on the main thread (posting to the main Looper) or on a pool of daemon
 * threads.
 */
public final class DispatcherImpl extends CoroutineDispatcher {
    /** For work that keeps the CPU busy: one thread per core. */
    public static final DispatcherImpl instance =
            new DispatcherImpl("Dispatchers.Default", Math.max(2, Runtime.getRuntime().availableProcessors()));

    public final String name;
    // 0 means the main thread
    public final int threads;
    // made on first dispatch
    private final SynchronizedLazy target;

    public DispatcherImpl(String name, int threads) {
        this.name = name;
        this.threads = threads;
        // The lambda captures the constructor argument threads, so the kind of target is fixed
        // when the dispatcher is made.
        this.target = new SynchronizedLazy(() -> threads == 0 ? new Handler(Looper.getMainLooper()) : newPool());
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Object target = this.target.getValue();
        if (target instanceof Handler) {
            ((Handler) target).post(block);
        } else {
            ((ExecutorService) target).execute(block);
        }
    }

    private ExecutorService newPool() {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            // Worker numbers count from 1 within each pool, e.g. Dispatchers.IO-worker-1.
            Thread thread = new Thread(runnable, name + "-worker-" + count.incrementAndGet());
            // Daemon threads do not keep the process alive once only they remain.
            thread.setDaemon(true);
            return thread;
        };
        // Idle threads end after a minute, so an unused pool holds no thread.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        pool.allowCoreThreadTimeOut(true);
        // Core and maximum size are both threads and the queue is unbounded, so at most threads
        // workers run and further tasks wait their turn in the queue.
        return pool;
    }

    @Override
    public String toString() {
        return name;
    }
}
