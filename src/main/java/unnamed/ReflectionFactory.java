package unnamed;

/**
 * The reflection in use when kotlin-reflect is absent: classes are seen through plain references.
 */
public class ReflectionFactory {
}
