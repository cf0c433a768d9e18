package unnamed;

/**
 * The file class that holds top-level declarations.
 */
public final class PackageContainer implements wa {
    public final Class jClass;

    public PackageContainer(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public Class getJClass() {
        return jClass;
    }
}
