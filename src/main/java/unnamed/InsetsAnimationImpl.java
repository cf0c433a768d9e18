/*
 * The abstract read side that animation backends share; LegacyInsetsAnimation is one subclass.
 */
package unnamed;

/**
 * What an InsetsAnimationHelper answers: the animated insets types and how far it has come.
 */
public abstract class InsetsAnimationImpl {
    public abstract int getTypeMask();

    public abstract float getInterpolatedFraction();
}
