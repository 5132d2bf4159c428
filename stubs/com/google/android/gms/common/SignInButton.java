// Stand-in for com.google.android.gms.common.SignInButton (Play services), which no registry serves:
// a plain button labelled "Sign in".
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

/** The "Sign in with Google" button: a frame holding one button, in a dark or light scheme. */
public final class SignInButton extends FrameLayout {
    public static final int COLOR_DARK = 0;
    public static final int COLOR_LIGHT = 1;
    private final Button button;
    private int colorScheme = COLOR_LIGHT;

    public SignInButton(Context context) { this(context, null); }

    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        button = new Button(context);
        button.setText("Sign in");
        button.setClickable(false);
        addView(button);
        setClickable(true);
    }

    public void setColorScheme(int scheme) {
        colorScheme = scheme;
        button.setBackgroundColor(scheme == COLOR_DARK ? 0xFF4285F4 : 0xFFFFFFFF);
        button.setTextColor(scheme == COLOR_DARK ? 0xFFFFFFFF : 0xFF757575);
    }

    public int getColorScheme() { return colorScheme; }
}
