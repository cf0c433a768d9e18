/*
 * Drives the coroutine runtime from Java: a hand-written suspend lambda is launched on a scope,
 * hops to the background dispatcher with withContext and resumes on the main thread. runUntil
 * pumps the main looper so dispatched work actually runs, and the second test cancels the scope's
 * context before any pumping to show the body never starts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutineRuntimeTest {
    /**
     * Logs its thread, runs a block (block true: returns its thread's name) on the IO pool with
     * withContext, and logs again when back.
     */
    static final class Body extends SuspendLambda implements ContinuationLambda {
        final List<String> log;
        final boolean block;
        /**
         * Resumption point: 0 on the first entry, 1 once withContext has resumed this object with
         * the block's result.
         */
        int label;

        Body(List<String> log, boolean block, Continuation completion) {
            super(completion);
            this.log = log;
            this.block = block;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            // A fresh Body is created bound to the given continuation, so the launched instance
            // always starts with label 0.
            return ((Body) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Continuation create(Continuation completion, Object scope) {
            return new Body(log, block, completion);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            String thread = Thread.currentThread().getName();
            if (block) {
                return thread;
            }
            // On the first pass the post-increment moves label to 1 before suspending, so the
            // later resume falls through to the back entry with the block's return value as
            // result.
            if (label++ == 0) {
                log.add("start " + thread);
                result = BuildersKt.withContext(DispatcherHolder.BACKGROUND, new Body(log, true, null), this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            log.add("back " + thread + " with " + result);
            return Unit.INSTANCE;
        }
    }

    private static void runUntil(JobHandle job) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, are spent; the IO worker runs on its
        // own thread, so sleeping gives it time while the main looper is idled in between.
        for (int i = 0; i < 500 && !job.isCompleted(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void launchRunsOnMainAndWithContextSwitchesThreadAndResumes() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        CoroutineScopeHolder scope = ScopeFactory.create(
                ScopeFactory.withDispatcher(new CoroutineContextBuilder(), ScopeElements.element));
        JobHandle job = CoroutineLauncher.launch(scope, null, new Body(log, false, null), 3);
        assertTrue(log.isEmpty()); // dispatched, not run in place
        runUntil(job);
        String main = Thread.currentThread().getName();
        assertEquals(2, log.size());
        assertEquals("start " + main, log.get(0));
        assertTrue(log.get(1), log.get(1).matches("back " + main + " with Dispatchers\\.IO-worker-\\d+"));
        assertTrue(job.isCompleted() && !job.isCancelled());
    }

    @Test
    public void cancellingTheScopeJobCancelsALaunchedCoroutineBeforeItRuns() throws Exception {
        List<String> log = new CopyOnWriteArrayList<>();
        CoroutineScopeHolder scope = ScopeFactory.createScope(DispatcherHolder.BACKGROUND);
        JobHandle job = CoroutineLauncher.launch(scope, DispatcherHolder.main, new Body(log, false, null), 2);
        // The scope's context is cancelled while the launched body is still only queued on the
        // main looper.
        ButtonTintColors.cancel(scope.getContext(), null);
        runUntil(job);
        assertTrue(log.isEmpty());
        assertTrue(job.isCompleted() && job.isCancelled());
        assertTrue(((JobHandle) scope.context.get(JobHandle.KEY)).isCompleted());
    }
}
