// Stand-in for com.google.android.material.chip.Chip (Material Components), which no registry
// serves: a plain CheckBox whose drawable (e) is the project's copy of the library's.
package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** A chip: text with a chip drawable. */
public class Chip extends CheckBox {
    public unnamed.ChipDrawableImpl e;

    public Chip(Context context) { this(context, null); }

    public Chip(Context context, AttributeSet attrs) { super(context, attrs); }
}
