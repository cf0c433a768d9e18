/*
 * Resumes a suspending call on CollectAdapter: invokeSuspend stores the result, sets the top bit
 * of label, and calls owner.invoke again with this same continuation.
 */
package unnamed;

public final class SuspendingCallContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final CollectAdapter owner;

   public SuspendingCallContinuation(CollectAdapter owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override  // unnamed.ContinuationBase
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.owner.invoke(null, this);
   }
}
