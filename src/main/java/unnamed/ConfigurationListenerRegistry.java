/*
 * Lets callers register and unregister LayoutInfoListener callbacks for configuration changes.
 */
package unnamed;

public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(LayoutInfoListener listener);
    void removeOnConfigurationChangedListener(LayoutInfoListener listener);
}
