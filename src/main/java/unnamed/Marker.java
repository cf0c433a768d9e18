package unnamed;

/**
 * Tags a type for the code that checks for it.
 */
public interface Marker {
}
