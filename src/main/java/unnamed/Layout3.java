package unnamed;

/**
 * A layout part that SettingsHelper's factory kinds hand to the group they build.
 */
public interface Layout3 {
}
