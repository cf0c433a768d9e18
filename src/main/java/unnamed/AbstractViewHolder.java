/*
 * Abstract holder base whose constructor passes null for both parent arguments.
 */
package unnamed;

public abstract class AbstractViewHolder extends AbstractHolder implements Marker {
    protected AbstractViewHolder() {
        super(null, null);
    }
}
