/*
 * Returns the given class unchanged, so callers that hold a Class need no conversion.
 */
package unnamed;

/**
 * Class references as the window code passes them around: the class itself.
 */
public final class ClassLookup {
    public static Class classOf(Class type) {
        return type;
    }
}
