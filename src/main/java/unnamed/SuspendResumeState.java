/*
 * Continuation record for owner.handle: it stores the value it was resumed with and an int label,
 * and on resume calls handle again, passing itself.
 */
package unnamed;

public final class SuspendResumeState extends ContinuationBase {

    public Collector collector;

    public Object result;

    public int label;

    public final CallbackHandler owner;

    public SuspendResumeState(CallbackHandler owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label and keeps the lower bits before handing control back to the
        // owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handle(null, this);
    }
}
