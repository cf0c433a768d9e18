/*
 * Holds two shared adapters, created once at class load: the platform one and one that matches the
 * Transition class.
 */
package unnamed;

/**
 * The fragment transition adapters: platform transitions and the AndroidX ones (Transition).
 */
public final class TransitionAdapters {
    public static final FrameworkTransitionAdapter framework = new FrameworkTransitionAdapter();
    public static final TransitionAdapter androidx = new TransitionAdapter(Transition.class);
}
