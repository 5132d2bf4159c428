/*
 * Builds a modal ListPopupWindow over a MenuModel, backed by a MenuItemAdapter whose MenuPresenter
 * wraps the same menu.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ListPopupWindow;

/**
 * A popup list of a menu's items, anchored to a view. Choosing a row runs the item; the callback
 * hears when the popup closes (PopupHelper tells it).
 */
public class MenuPopup extends ListPopupWindow {
    public final MenuModel menu;
    public PresenterCallback callback;

    public MenuPopup(Context context, MenuModel menu, View anchor, int styleAttr, int styleRes) {
        super(context, null, styleAttr, styleRes);
        this.menu = menu;
        setAnchorView(anchor);
        // Modal, so the popup takes focus and outside touches go to it rather than to the views
        // behind it.
        setModal(true);
        final MenuItemAdapter adapter = new MenuItemAdapter(new MenuPresenter(context, menu));
        setAdapter(adapter);
        // A row click passes the adapter's item at that position to performItemAction, which also
        // closes the menu; the boolean it returns is dropped.
        setOnItemClickListener((parent, view, position, id) -> menu.performItemAction(adapter.getItem(position)));
    }

    public void setCallback(PresenterCallback callback) {
        this.callback = callback;
    }
}
