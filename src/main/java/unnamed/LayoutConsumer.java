/*
 * Receives each report as an Object; LayoutBackend passes LayoutInfo instances.
 */
package unnamed;

/** Takes the layout reports of the window layout backend. */
public interface LayoutConsumer {
    void accept(Object info);
}
