/*
 * Selection listener that takes a MenuBuilder, unlike MenuCallback, which takes a MenuModel.
 */
package unnamed;

import android.view.MenuItem;

/**
 * Told when an item of a menu is selected; returns whether it handled the item.
 */
public interface MenuItemCallback {
    boolean onMenuItemSelected(MenuBuilder menu, MenuItem item);
}
