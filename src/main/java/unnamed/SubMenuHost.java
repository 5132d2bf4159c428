/*
 * A menu model that also keeps the item it was opened from. The context goes straight to the base
 * menu model.
 */
package unnamed;

import android.content.Context;

/**
 * The submenu that opens from one item of a menu.
 */
public class SubMenuHost extends MenuModel {
    public final MenuItemImpl menuItem;

    public SubMenuHost(Context context, MenuItemImpl menuItem) {
        super(context);
        this.menuItem = menuItem;
    }
}
