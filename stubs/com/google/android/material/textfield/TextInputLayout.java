// Stand-in for com.google.android.material.textfield.TextInputLayout (Material Components), which no
// registry serves: a vertical LinearLayout holding an edit text. Members keep the library's
// obfuscated names.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** A text field with its frame (e) and end icon (c.g). */
public class TextInputLayout extends LinearLayout {
    /** The colour states of the box stroke. */
    public static final int[][] N0 = {{-android.R.attr.state_enabled}, {}};
    /** The frame that holds the edit text. */
    public final FrameLayout e;
    /** The end icon area. */
    public final EndLayout c;

    public TextInputLayout(Context context) { this(context, null); }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        e = new FrameLayout(context);
        addView(e);
        c = new EndLayout(new View(context));
    }

    /** The edit text in the frame, or null. */
    public EditText getEditText() {
        // Only the frame is searched, and this class never moves an edit text into it, so one
        // inflated as a direct child gives null; the library's addView moves it into the frame as
        // it is added.
        for (int i = 0; i < e.getChildCount(); i++) {
            if (e.getChildAt(i) instanceof EditText) return (EditText) e.getChildAt(i);
        }
        return null;
    }

    /** Refreshes the edit text's background (the library's updateEditTextBackground). */
    public void t() {
        EditText text = getEditText();
        if (text != null) text.refreshDrawableState();
    }

    /** Refreshes the label (the library's updateLabelState). */
    public void w(boolean animate, boolean force) { invalidate(); }

    /** Refreshes the box (the library's updateTextInputBoxState). */
    public void z() {
        refreshDrawableState();
        invalidate();
    }

    /** The end icon area: g is the icon view. */
    public static final class EndLayout {
        public final View g;

        EndLayout(View g) { this.g = g; }
    }
}
