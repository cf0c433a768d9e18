package unnamed;

/**
 * Two bodies chosen by kind. Kind 0 runs in the background: it opens the database, keeps it in the
 * model and switches to the main thread for kind 1, which hands the model's database to the
 * callback.
 */
public final class LoadPuzzleCoroutine extends AbstractValueNode implements ContinuationLambda {
    public final PuzzleViewModel model;
    public final boolean onlyOpen;
    public final Consumer callback;
    public final byte kind;
    public int label;

    public LoadPuzzleCoroutine(PuzzleViewModel model, boolean onlyOpen, Consumer callback, Continuation completion) {
        this(model, onlyOpen, callback, completion, (byte) 0);
    }

    public LoadPuzzleCoroutine(PuzzleViewModel model, boolean onlyOpen, Consumer callback, Continuation completion, byte kind) {
        super(completion);
        this.model = model;
        this.onlyOpen = onlyOpen;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LoadPuzzleCoroutine) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object scope) {
        return new LoadPuzzleCoroutine(model, onlyOpen, callback, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (kind == 1) {
            callback.invoke(model.database);
            return Unit.INSTANCE;
        }
        if (label == 0) {
            model.database = new PuzzleDatabase(model.getApplication(), onlyOpen);
            label = 1;
            Object back = BuildersKt.withContext(DispatcherHolder.main,
                    new LoadPuzzleCoroutine(model, onlyOpen, callback, null, (byte) 1), this);
            if (back == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return back;
            }
        }
        return Unit.INSTANCE;
    }
}
