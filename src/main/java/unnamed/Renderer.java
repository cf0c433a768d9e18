/*
 * Abstract base whose single operation accepts a Visitor.
 */
package unnamed;

public abstract class Renderer {
    public abstract void accept(Visitor rendererVisitor);
}
