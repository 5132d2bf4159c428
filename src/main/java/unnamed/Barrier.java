/*
 * A ConstraintHelper view that passes its margin and gone-widget flag straight through to the cm
 * widget but keeps its type locally, turning types 5 and 6 into 0 or 1 when h is called.
 */
package unnamed;

import android.content.Context;

public final class Barrier extends ConstraintHelper {

    public cm widget;
    public int type;

    public boolean getAllowsGoneWidget() { return widget.s0; }

    public int getMargin() { return widget.t0; }

    public int getType() { return type; }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) { widget.s0 = allowsGoneWidget; }

    @Override
    public final void h(HelperWidget o, boolean z) {
        int i = type;
        if (z) {
            // With z true, 5 maps to 1 and 6 to 0; with z false the mapping flips; any other type
            // passes unchanged.
            if (i == 5) {
                i = 1;
            } else if (i == 6) {
                i = 0;
            }
        } else if (i == 5) {
            i = 0;
        } else if (i == 6) {
            i = 1;
        }
        if (o instanceof cm) {
            ((cm) o).r0 = i;
        }
    }

    public void setDpMargin(int margin) {
        // Rounds to the nearest pixel: 3 at density 1.5 gives 4.5 + 0.5 = 5.
        margin = (int) (margin * getResources().getDisplayMetrics().density + 0.5f);
        widget.t0 = margin;
    }

    public void setMargin(int margin) { widget.t0 = margin; }

    public void setType(int type) {
        this.type = type;
    }

    public Barrier(Context context) {
        super(context);
    }
}
