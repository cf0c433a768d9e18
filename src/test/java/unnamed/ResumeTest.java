/*
 * Exercises hand-written continuation frames without a dispatcher: park stores a continuation and
 * returns the suspended marker, and root records in got every result that reaches the top. The
 * tests check that resuming a frame re-enters its owning function or handler, and that flow
 * collection drops repeated consecutive values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Ref;

import org.junit.Test;

public class ResumeTest {
    static final Object SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    static Continuation parked;
    final List<Object> got = new ArrayList<>();
    /**
     * The outermost frame passes results straight through, so whatever a resumed frame finishes
     * with lands in got.
     */
    final ContinuationBase root = new ContinuationBase(new Continuation() {
        public CoroutineContext getContext() { return null; }

        public void resumeWith(Object result) { got.add(result); }
    }) {
        public Object invokeSuspend(Object result) { return result; }
    };

    static Object park(Continuation continuation) {
        parked = continuation;
        return SUSPENDED;
    }

    @Test
    public void framesReenterTheirOwnersWithTheResult() {
        SuspendFunction function = new SuspendFunction() {
            public Object invoke(Object value, Continuation c) {
                // A negative labelState marks re-entry after resumption, so the stored result is
                // returned instead of parking again.
                if (c instanceof ResultContinuation && ((ResultContinuation) c).labelState < 0) {
                    ResultKt.throwOnFailure(((ResultContinuation) c).result);
                    return "f " + ((ResultContinuation) c).result;
                }
                return park(new ResultContinuation(this, (ContinuationBase) c));
            }
        };
        CallbackHandler handler = new CallbackHandler() {
            public Object handle(Object value, Continuation c) {
                if (c instanceof SuspendResumeState && ((SuspendResumeState) c).label < 0) {
                    return "h " + ((SuspendResumeState) c).result;
                }
                return park(new SuspendResumeState(this, (ContinuationBase) c));
            }
        };
        assertSame(SUSPENDED, function.invoke("x", root));
        parked.resumeWith(1);
        assertSame(SUSPENDED, handler.handle("x", root));
        parked.resumeWith(2);
        Exception failure = new Exception();
        function.invoke("x", root);
        // A failed result makes throwOnFailure throw inside the re-entered function, and the
        // exception reaches root wrapped as a Failure.
        parked.resumeWith(ResultKt.createFailure(failure));
        assertEquals(Arrays.asList("f 1", "h 2"), got.subList(0, 2));
        assertSame(failure, ((ResultKt.Failure) got.get(2)).exception);
    }

    @Test
    public void flowPassesOnlyChangedValuesAndWaitsForItsCollector() {
        List<Object> seen = new ArrayList<>();
        ColdFlow source = (collector, c) -> {
            for (Object value : Arrays.asList(1, 1, 2, 2, 1)) {
                collector.invoke(value, c);
            }
            return "done";
        };
        // The values 1, 1, 2, 2, 1 pass on as 1, 2, 1, and collect returns Unit rather than the
        // source's done.
        assertSame(Unit.INSTANCE, new SuspendFlowCollector(source).collect((value, c) -> seen.add(value), root));
        assertEquals(Arrays.asList(1, 2, 1), seen);

        Ref.ObjectRef previous = new Ref.ObjectRef();
        // Starting from NULL_VALUE makes the first value always differ from the previous one.
        previous.element = ScopeFactory.NULL_VALUE;
        CollectAdapter adapter = new CollectAdapter(null, previous, (value, c) -> park(c));
        assertSame(SUSPENDED, adapter.invoke(3, root));
        // The repeated 3 returns Unit without calling the downstream lambda, so parked still holds
        // the first call's continuation.
        assertSame(Unit.INSTANCE, adapter.invoke(3, root)); // same value: not passed on
        parked.resumeWith(Unit.INSTANCE);
        assertEquals(Arrays.asList(Unit.INSTANCE), got);
    }
}
