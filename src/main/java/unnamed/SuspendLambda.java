/*
 * Base for suspend lambdas: arity is fixed at 2, and toString renders the lambda itself while it
 * has no completion.
 */
package unnamed;

public abstract class SuspendLambda extends ContinuationBase implements ScopedFunction{
	@Override
	public final int arity() {
		return 2;
	}

	@Override
	public final String toString() {
		// Without a completion, the lambda-style rendering is used instead of ContinuationBase's
		// string.
		if (completion == null) {
			ReflectionHelper.factory.getClass();
			return LambdaStrings.render(this);
		}
		return super.toString();
	}

	public SuspendLambda(Continuation completion) {
		super(completion);
	}
}
