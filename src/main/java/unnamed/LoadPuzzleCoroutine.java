/*
 * Runs a suspend lambda as a state machine kept in label. invoke builds a fresh copy bound to the
 * given continuation and calls invokeSuspend on it. On first entry this creates the
 * PuzzleDatabase, stores it in the model, and suspends in withContext on the main dispatcher. When
 * the coroutine resumes, label is 1, so the body only returns Unit.
 */
package unnamed;

/**
 * Runs in the background: it opens the database, keeps it in the model and switches to the main
 * thread, where PuzzleSuidUpdater's branch 0 hands the model's database to the callback.
 */
public final class LoadPuzzleCoroutine extends SuspendLambda implements ContinuationLambda {
    public final PuzzleViewModel model;
    public final boolean onlyOpen;
    public final Consumer callback;
    public int label;

    public LoadPuzzleCoroutine(PuzzleViewModel model, boolean onlyOpen, Consumer callback, Continuation completion) {
        super(completion);
        this.model = model;
        this.onlyOpen = onlyOpen;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LoadPuzzleCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new LoadPuzzleCoroutine(model, onlyOpen, callback, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failure delivered on resume is rethrown here instead of being taken as a result.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            model.database = new PuzzleDatabase(model.getApplication(), onlyOpen);
            // label changes before the suspension, so the resumed call skips creating the database
            // again.
            label = 1;
            Object back = BuildersKt.withContext(DispatcherHolder.main,
                    new PuzzleSuidUpdater(callback, model, null, (byte) 0), this);
            // If withContext finished without suspending, control falls through and the coroutine
            // completes at once.
            if (back == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return back;
            }
        }
        return Unit.INSTANCE;
    }
}
