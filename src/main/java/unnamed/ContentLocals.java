/*
 * Holds one composition-local key, created once when the class loads; the class cannot be
 * instantiated.
 */
package unnamed;

/**
 * The local that carries the default content (DefaultContent.INSTANCE unless provided).
 */
public final class ContentLocals {
    public static final CompositionLocalKey KEY = new CompositionLocalKey(new DefaultValueFactory((byte) 1));

    private ContentLocals() {
    }
}
