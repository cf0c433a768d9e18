/*
 * A singleton: the private constructor leaves INSTANCE as the only value, and it prints as
 * kotlin.Unit.
 */
package unnamed;

/**
 * The value a job returns when it has nothing to return.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
