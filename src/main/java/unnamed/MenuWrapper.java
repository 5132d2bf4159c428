/*
 * MenuImpl subclass with only a constructor; MenuModel extends it, and MenuPresenter refers to
 * menus by this type.
 */
package unnamed;

import android.content.Context;

/**
 * A menu whose updates can be batched while it is rebuilt; see {@link MenuBuilder}.
 */
public class MenuWrapper extends MenuImpl {
    public MenuWrapper(Context context) {
        super(context);
    }
}
