/*
 * Turns a lambda object into a short type name taken from the first generic interface of its
 * class. It strips the "interface " prefix that Class.toString adds and the package prefix.
 */
package unnamed;

/**
 * Renders a lambda as the function type it implements, for example
 * "Function1<java.lang.Object, java.lang.Object>".
 */
public class ReflectionFactory {
    private static final String FUNCTIONS_PREFIX = "unnamed.";

    public static String renderLambdaToString(Object lambda) {
        // Only interfaces the class declares directly are seen, and only the first one is used.
        java.lang.reflect.Type[] interfaces = lambda.getClass().getGenericInterfaces();
        // A lambda with no function interface of its own falls back to the plain class name.
        String type = interfaces.length == 0 ? lambda.getClass().getName() : interfaces[0].toString();
        // For a plain Class, toString gives "interface unnamed.Function0", which becomes
        // "Function0". A parameterized type has no such prefix.
        if (type.startsWith("interface ")) {
            type = type.substring("interface ".length());
        }
        return type.startsWith(FUNCTIONS_PREFIX) ? type.substring(FUNCTIONS_PREFIX.length()) : type;
    }
}
