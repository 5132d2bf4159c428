/*
 * A ListView for drop-down popups that holds back drawable state updates while a hover step is
 * queued in hoverRunnable.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list of a drop-down popup. hoverRunnable is the pending step that settles the hovered row.
 */
public class TouchTarget extends ListView {
    public Runnable hoverRunnable;

    public TouchTarget(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        // No drawable state changes while a hover update is still pending.
        if (hoverRunnable == null) {
            // While hoverRunnable is non-null every state change is dropped, so it has to be
            // cleared again for pressed or focused looks to update.
            super.drawableStateChanged();
        }
    }
}
