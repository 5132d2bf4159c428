/*
 * Attach-state listener that passes a detach on to the AndroidViewRef it holds, unless the ref's
 * parent or an ancestor of that parent is tagged as a pooling container; attach events are
 * ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import mibeto.MeetingRoomSchedule.OD.R;

import java.util.Iterator;

public final class PoolingContainerDetachListener implements View.OnAttachStateChangeListener {
    public final AndroidViewRef container;

    public PoolingContainerDetachListener(AndroidViewRef viewRef) {
        this.container = viewRef;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        AndroidViewRef container = this.container;
        ViewParent parent = container.getParent();
        ParentFilter parentFunction = ParentFilter.INSTANCE;
        // walk up the ancestors; skip the detach notice while any of them is a pooling container
        for (Iterator iterator = (parent == null ? EmptySequence.INSTANCE : new GeneratedSequence(new ConstantFunction(parent, (byte) 12), parentFunction, (byte) 1)).iterator(); iterator.hasNext();) {
            ViewParent viewParent = (ViewParent) iterator.next();
            if (viewParent instanceof View) {
                View view2 = (View) viewParent;
                Object tag = view2.getTag(R.id.is_pooling_container_tag);
                // Only a Boolean true tag counts, so a missing or non-Boolean tag lets the walk
                // continue.
                if ((tag instanceof Boolean ? (Boolean) tag : null) != null ? ((Boolean) tag).booleanValue() : false) {
                    return;
                }
            }
        }
        // Also reached at once when the ref has no parent, since the walk is then empty.
        container.notifyDetached();
    }
}
