// Stand-in for com.wdullaer.materialdatetimepicker.time.RadialPickerLayout (the time picker
// library's clock dial), served only as an Android archive that needs AndroidX (not served here). Members keep
// the library's obfuscated names.
package com.wdullaer.materialdatetimepicker.time;

import android.content.Context;
import android.widget.FrameLayout;

/** The clock dial: turns an angle into the hour, minute or second it points at. */
public class RadialPickerLayout extends FrameLayout {
    /** Obfuscated static of the library that the project reads (no meaning here). */
    public static int N;
    /** The time shown. */
    public g c = new g(0, 0, 0);
    /** Which AM/PM button is pressed (-1 none). */
    public int E = -1;
    /** Set once the user has touched the dial. */
    public boolean F;
    /** The angle (degrees, 0 at the top, clockwise) last touched. */
    public int H;
    /** Told the values chosen on the dial. */
    public unnamed.DialValueListener e_2;
    /** The AM/PM selector. */
    public unnamed.PickerView u;
    private int currentItem;

    public RadialPickerLayout(Context context) { super(context); }

    /** 0 while hours are shown, 1 for minutes, 2 for seconds. */
    public int getCurrentItemShowing() { return currentItem; }

    public void setCurrentItemShowing(int index) { currentItem = index; }

    /** The time with the shown unit set from the angle; the inner ring of the hours is 13-24 (0 for 24). */
    public g b(int degrees, Boolean innerCircle, boolean forceToVisibleValue) {
        int d = ((degrees % 360) + 360) % 360;
        switch (currentItem) {
            case 0:
                int h = Math.round(d / 30f) % 12;
                if (Boolean.TRUE.equals(innerCircle)) h += 12;
                else if (c.hour >= 12 && h < 12) h += 12;
                return new g(h, c.minute, c.second);
            case 1: return new g(c.hour, Math.round(d / 6f) % 60, c.second);
            default: return new g(c.hour, c.minute, Math.round(d / 6f) % 60);
        }
    }

    /** The time as the dial of that index can show it (seconds only on the seconds dial). */
    public g e(g time, int index) { return index == 2 ? time : new g(time.hour, time.minute, 0); }

    /** Shows the time on the dial. */
    public void d(g time, boolean forceDrawDot, int index) {
        c = time;
        invalidate();
    }
}
