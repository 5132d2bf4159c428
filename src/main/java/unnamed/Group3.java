/*
 * Immutable holder: all five parts are final and set once by the constructor, with no checks, so
 * null parts are kept as given.
 */
package unnamed;

/**
 * The group that SettingsHelper kind 14 builds from its dispatch, two kept providers and two
 * layout parts.
 */
public final class Group3 {
    public final Dispatch dispatch;
    public final CachedTagProvider first;
    public final CachedTagProvider second;
    public final Layout3 layout;
    public final Layout4 detail;

    public Group3(Dispatch dispatch, CachedTagProvider first, CachedTagProvider second, Layout3 layout, Layout4 detail) {
        this.dispatch = dispatch;
        this.first = first;
        this.second = second;
        this.layout = layout;
        this.detail = detail;
    }
}
