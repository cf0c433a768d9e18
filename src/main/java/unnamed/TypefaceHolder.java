/*
 * Final subclass of TypefaceFactory that adds no members of its own.
 */
package unnamed;

public final class TypefaceHolder extends TypefaceFactory {
}
