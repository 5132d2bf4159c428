// Stand-in for androidx.appcompat.widget.ActionMenuView (AndroidX AppCompat), which no registry serves.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

/** The row of menu items in a toolbar; D is its presenter (the project's copy of the library's). */
public class ActionMenuView extends LinearLayout {
    public unnamed.MenuPopupPresenter D;

    public ActionMenuView(Context context) { super(context); }
}
