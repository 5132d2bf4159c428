/*
 * View group that starts with one AnimTask child, attached to the hierarchy and recorded in both
 * views and pendingViews with state set to 1, while it measures itself to zero size and ignores
 * layout.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import mibeto.MeetingRoomSchedule.OD.R;

import java.util.ArrayList;

public final class ContainerLayout extends ViewGroup {
   public final byte maxItems = 5;
   public int state;
   public final ArrayList views;
   public final ArrayList pendingViews;
   public final ObjectHolder dimensions;

   public ContainerLayout(Context context) {
      super(context);
      this.views = new ArrayList();
      this.pendingViews = new ArrayList();
      this.dimensions = new ObjectHolder((byte) 15);
      this.setClipChildren(false);
      AnimTask task = new AnimTask(context);
      this.addView(task);
      this.views.add(task);
      this.pendingViews.add(task);
      this.state = 1;
      this.setTag(R.id.hide_in_inspector_tag, true);
   }

   @Override
   public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      // Reports 0 by 0 whatever the measure specs say, so the container takes no space in its
      // parent.
      this.setMeasuredDimension(0, 0);
   }

   /**
    * Left empty, so layout requests raised by the children are not passed up the view tree.
    */
   @Override
   public final void requestLayout() {
   }
}
