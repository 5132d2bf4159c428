/*
 * Holds the menu and a LayoutInflater made from the given context; MenuPopup passes one to its
 * MenuItemAdapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * Presents a menu's items as a list: the menu and the inflater for the item rows.
 */
public class MenuPresenter {
    public final MenuWrapper menu;
    public final LayoutInflater inflater;

    public MenuPresenter(Context context, MenuWrapper menu) {
        this.menu = menu;
        this.inflater = LayoutInflater.from(context);
    }
}
