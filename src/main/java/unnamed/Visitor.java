package unnamed;

/**
 * What a Renderer hands itself to.
 */
public interface Visitor {
}
