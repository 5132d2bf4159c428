/*
 * Provides one map of capacity 0, which has no slots until a put grows it.
 */
package unnamed;

/** Shared empty key-to-int map; it must not be changed. */
public final class ClassIntMapDefaults {
    private ClassIntMapDefaults() {
    }

    public static final ClassIntMap shared = new ClassIntMap(0);
}
