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
 * threads. The Handler or pool is made on first dispatch.
 */
public final class DispatcherImpl extends CoroutineDispatcher {
    /** For work that keeps the CPU busy: one thread per core. */
    public static final DispatcherImpl instance =
            new DispatcherImpl("Dispatchers.Default", Math.max(2, Runtime.getRuntime().availableProcessors()));

    public final String name;
    // 0 means the main thread
    public final int threads;
    private Object target;

    public DispatcherImpl(String name, int threads) {
        this.name = name;
        this.threads = threads;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Object target;
        synchronized (this) {
            if (this.target == null) {
                this.target = threads == 0 ? new Handler(Looper.getMainLooper()) : newPool();
            }
            target = this.target;
        }
        if (target instanceof Handler) {
            ((Handler) target).post(block);
        } else {
            ((ExecutorService) target).execute(block);
        }
    }

    private ExecutorService newPool() {
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, name + "-worker-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        // Idle threads end after a minute, so an unused pool holds no thread.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    @Override
    public String toString() {
        return name;
    }
}
