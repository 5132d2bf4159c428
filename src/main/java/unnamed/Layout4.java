package unnamed;

/**
 * A layout part that SettingsHelper kind 14 hands to the group it builds.
 */
public interface Layout4 {
}
