// Stand-in for androidx.appcompat.widget.ActionBarContextView (AndroidX AppCompat), which no registry
// serves: a plain row showing the action mode's title, subtitle or custom view. Members keep the
// library's obfuscated names.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The bar shown during an action mode: u is its close button, d its overflow presenter, C whether the title may be dropped. */
public class ActionBarContextView extends LinearLayout {
    public View u;
    public unnamed.OverflowPresenter d;
    public boolean C;
    private final TextView title, subtitle;
    private View custom;

    public ActionBarContextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        title = new TextView(context);
        subtitle = new TextView(context);
        addView(title);
        addView(subtitle);
    }

    public CharSequence getTitle() { return title.getText(); }

    public void setTitle(CharSequence text) { title.setText(text); }

    public CharSequence getSubtitle() { return subtitle.getText(); }

    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
        subtitle.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
    }

    /**
     * This only stores the flag; the library also requests a layout when it changes.
     */
    public void setTitleOptional(boolean optional) { C = optional; }

    /** Shows the view instead of the title and subtitle (null brings them back). */
    public void setCustomView(View view) {
        if (custom != null) removeView(custom);
        custom = view;
        title.setVisibility(view == null ? VISIBLE : GONE);
        subtitle.setVisibility(view == null ? VISIBLE : GONE);
        if (view != null) addView(view);
    }

    /** Ends the mode at once (the library's killMode): the mode's views go. */
    public void e() {
        removeAllViews();
        custom = null;
        u = null;
    }
}
