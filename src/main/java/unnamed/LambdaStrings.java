/*
 * Builds a readable name for a function object from its first generic interface.
 */
package unnamed;

public final class LambdaStrings {
    /**
     * A lambda shown as the function type it implements, without the package of the function
     * interfaces: "Function2<Object, Object, Object>", or its class name when it implements none.
     */
    public static String render(Object lambda) {
        java.lang.reflect.Type[] interfaces = lambda.getClass().getGenericInterfaces();
        // Only the first implemented interface counts. An object that implements none shows as its
        // fully qualified class name instead.
        String text = interfaces.length == 0 ? lambda.getClass().getName() : interfaces[0].getTypeName();
        // The prefix is stripped only at the start of the name; any other text is returned
        // unchanged.
        return text.startsWith("kotlin.jvm.functions.") ? text.substring("kotlin.jvm.functions.".length()) : text;
    }
}
