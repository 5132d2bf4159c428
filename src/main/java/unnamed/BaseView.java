/*
 * A ViewGroup that measures to 0 by 0 and never positions its children.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A zero-size container for views that draw layers: its children are placed and drawn by their
 * owners, not by this group, and it hides from layout inspectors.
 */
public class BaseView extends ViewGroup {
    public BaseView(Context context) {
        super(context);
        // A 0 by 0 group would otherwise clip every child to nothing; turning clipping off lets
        // children draw outside its bounds.
        setClipChildren(false);
        setTag(mibeto.MeetingRoomSchedule.OD.R.id.hide_in_inspector_tag, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // children are positioned by the layers they draw
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both specs are ignored, so the parent never reserves space for this view.
        setMeasuredDimension(0, 0);
    }
}
