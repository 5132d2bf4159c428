/*
 * Adds nothing to MenuBuilder but a constructor; MenuWrapper and MenuModel build on it.
 */
package unnamed;

import android.content.Context;

/**
 * A menu as action-mode callbacks prepare it; see {@link MenuBuilder}.
 */
public class MenuImpl extends MenuBuilder {
    public MenuImpl(Context context) {
        super(context);
    }
}
