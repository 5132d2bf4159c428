/*
 * Listener interface of MenuModel; performItemAction calls onMenuItemSelected only when the item
 * does not handle itself.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Told when an item of a menu is selected and when the menu's presentation mode changes.
 */
public interface MenuCallback {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuModeChange(MenuModel menu);

    /** Same as onMenuModeChange. */
    default void onModeChange(MenuModel menu) {
        onMenuModeChange(menu);
    }
}
