package unnamed;

/**
 * A value held by a ValueWrapper, shown through its own toString.
 */
public interface Value {
}
