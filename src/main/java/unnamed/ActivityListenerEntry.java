/*
 * A ListenerEntry that wraps a MenuHost. The host is fixed at construction and has invalidateMenu
 * called with the MenuBuilder whose items changed.
 */
package unnamed;

/**
 * The menu provider through which a toolbar's menu changes reach its host (the activity), which
 * then prepares its options menu again.
 */
public final class ActivityListenerEntry extends ListenerEntry {
    /** A host whose options menu is prepared again for a changed menu. */
    public interface MenuHost {
        void invalidateMenu(MenuBuilder menu);
    }

    public final MenuHost activity;

    public ActivityListenerEntry(MenuHost activity) {
        this.activity = activity;
    }
}
