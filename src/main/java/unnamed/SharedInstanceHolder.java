/*
 * Exposes one eagerly created shared instance through the static field instance.
 */
package unnamed;

public final class SharedInstanceHolder extends SingletonBase implements ApplyResult {
    public static final SharedInstanceHolder instance = new SharedInstanceHolder();
}
