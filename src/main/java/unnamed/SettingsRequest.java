package unnamed;

/**
 * A request for one setting's value, created by a SettingsStore for a key.
 */
public interface SettingsRequest {
}
