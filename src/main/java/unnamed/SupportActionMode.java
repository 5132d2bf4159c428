/*
 * Abstract contract for a contextual action mode. Subclasses supply the menu, the inflater, the
 * title texts and the custom view, and end the mode in finish. Only the title-optional hint is
 * stored here, through a plain setter. How isTitleOptional answers is left to each subclass.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

/**
 * A contextual action mode: a temporary bar with its own title and menu that replaces the action
 * bar until it is finished.
 */
public abstract class SupportActionMode {
    /** Whether the title may be left out when space is short. */
    public boolean titleOptionalHint;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuModel getMenu();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    /** Asks the callback to prepare the menu again. */
    public abstract void invalidate();

    public abstract boolean isTitleOptional();

    public abstract void setCustomView(View view);

    /**
     * The resource-id overloads take a string resource id in place of the text.
     */
    public abstract void setSubtitle(int resId);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(int resId);

    public abstract void setTitle(CharSequence title);

    public void setTitleOptionalHint(boolean titleOptional) {
        this.titleOptionalHint = titleOptional;
    }
}
