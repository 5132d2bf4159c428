package unnamed;

/**
 * The dispatch part that SettingsHelper kind 14 and its default kind hand to the group they build.
 */
public interface Dispatch {
}
