/*
 * Base for toolbar action bars: subclasses supply the menu, and callback is a plain public field.
 */
package unnamed;

import android.view.Menu;
import android.view.Window;

/**
 * An action bar drawn by a toolbar: its options menu is built and prepared by the window callback.
 */
public abstract class PanelHost {
    public Window.Callback callback;

    /** The toolbar's menu. */
    public abstract Menu getMenu();
}
