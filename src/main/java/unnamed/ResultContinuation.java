package unnamed;

import android.content.Context;

public final class ResultContinuation extends ContinuationBase {
	public Object result;
	public int labelState;
	public final SuspendFunction owner;
	public Context context;
	
	/**
	 * Holds the result and resume label of owner's suspend function between suspensions.
	 */
	public ResultContinuation(final SuspendFunction owner, final ContinuationBase completion) {
		super(completion);
		this.owner = owner;
	}
	
	@Override
	public final Object invokeSuspend(final Object result) {
		// invokeSuspend is called when a suspended coroutine resumes
		// result parameter contains the result of the suspension
		
		this.result = result;  // store the result
		this.labelState |= 0x80000000;  // set bit 31 to indicate resumption
		
		// call the owning function again to continue execution
		return this.owner.invoke(null, this);
	}
}
