package unnamed;

/**
 * A declaration container backed by a Java class: a class, or the file class of top-level
 * declarations.
 */
public interface wa {
    Class getJClass();
}
