package unnamed;

/**
 * A callable (function or property) that reflection can describe.
 */
public interface Reflective {
}
