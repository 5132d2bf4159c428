/*
 * OverflowPresenter subclass that adds only a context-taking constructor.
 */
package unnamed;

import android.content.Context;

/**
 * The presenter of a toolbar's menu view; see {@link OverflowPresenter}.
 */
public class MenuPopupPresenter extends OverflowPresenter {
    public MenuPopupPresenter(Context context) {
        super(context);
    }
}
