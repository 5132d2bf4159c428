/*
 * Reads the debug level once, when the class loads, so later changes to the system property are
 * never seen.
 */
package unnamed;

/**
 * Coroutine settings read from system properties: configValue is the debug level (0 off).
 */
public final class CoroutinesConfig {
    public static final int configValue = (int) LazyFactory.systemProp(0L, 0L, 2L, "kotlinx.coroutines.debug.level");

    private CoroutinesConfig() {
    }
}
