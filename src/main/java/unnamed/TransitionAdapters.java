package unnamed;

/**
 * The fragment transition adapters: platform transitions and the AndroidX ones (Observer).
 */
public final class TransitionAdapters {
    public static final FrameworkTransitionAdapter framework = new FrameworkTransitionAdapter();
    public static final TransitionAdapter androidx = new TransitionAdapter(Observer.class);
}
