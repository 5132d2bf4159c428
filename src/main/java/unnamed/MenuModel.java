/*
 * Adds a MenuCallback and an action-button flag to MenuWrapper, and routes every item selection
 * through performItemAction.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

/**
 * A menu with a callback that hears item selections: an item runs its own action first, and the
 * callback is asked only when the item does not handle itself.
 */
public class MenuModel extends MenuWrapper {
    public MenuCallback callback;
    /** Whether items may be shown as action buttons when there is room. */
    public boolean showAsActionIfRoom;

    public MenuModel(Context context) {
        super(context);
    }

    /**
     * Returns false for a null or disabled item without closing anything. Otherwise the item's own
     * invoke runs first, and the callback is asked only if that returned false. The menu then
     * closes with all menus closing, whether or not anything handled the item.
     */
    public boolean performItemAction(MenuItem item) {
        if (item == null || !item.isEnabled()) {
            return false;
        }
        boolean handled = (item instanceof ToolbarNavItem && ((ToolbarNavItem) item).invoke())
                || (callback != null && callback.onMenuItemSelected(this, item));
        close(true);
        return handled;
    }
}
