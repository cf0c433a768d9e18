/*
 * Serializable base for a callable reference, described by its receiver, owning class, name,
 * signature and a top-level flag.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.PackageReference;

public abstract class ReflectiveCallable implements Reflective, Serializable {
    public transient Reflective reflected;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public ReflectiveCallable(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public Reflective getReflected() {
        // Fails only if the factory is null, and otherwise returns this object itself.
        ReflectionHelper.factory.getClass();
        return this;
    }

    public final ClassBasedDeclarationContainer getContainer() {
        // Top-level references resolve to a PackageReference on the owner with an empty module
        // name. Other references go through ReflectionHelper.classOf.
        if (isTopLevel) {
            ReflectionHelper.factory.getClass();
            return new PackageReference(this.owner, "");
        }
        return ReflectionHelper.classOf(this.owner);
    }
}
