/*
 * Acts as a scoped coroutine body that hands its final state back to an outer continuation. It
 * reports that continuation as its caller frame for frame walking.
 */
package unnamed;

public class ValueAdapter extends CoroutineBase implements CoroutineFrame {
   public final ContinuationBase continuation;

   public ValueAdapter(CoroutineContext parentContext, ContinuationBase continuation) {
      super(parentContext, true);
      this.continuation = continuation;
   }

   @Override
   public final boolean isScoped() {
      return true;
   }

   @Override
   public final CoroutineFrame getCallerFrame() {
      return this.continuation;
   }

   @Override
   public void afterCompletion(Object state) {
      ContinuationUtils.resumeCancellable(ContinuationUtils.intercepted(this.continuation), ContinuationUtils.recoverResult(state));
   }

   @Override
   public void afterResume(Object state) {
      this.continuation.resumeWith(ContinuationUtils.recoverResult(state));
   }
}
