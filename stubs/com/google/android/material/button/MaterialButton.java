// Stand-in for com.google.android.material.button.MaterialButton (Material Components), which no
// registry serves: a plain Button. Members keep the library's obfuscated names.
package com.google.android.material.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** A button; P is the checkable state set, e() refreshes the icon. */
public class MaterialButton extends Button {
    public static final int[] P = {android.R.attr.state_checkable};

    public MaterialButton(Context context) { this(context, null); }

    public MaterialButton(Context context, AttributeSet attrs) { super(context, attrs); }

    /** Updates the icon for the current size (the library's updateIcon): redraws. */
    public void e() {
        requestLayout();
        invalidate();
    }
}
