// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton (Material
// Components), which no registry serves: a plain ImageButton, so layouts naming it inflate.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A round action button of the room screen. */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
