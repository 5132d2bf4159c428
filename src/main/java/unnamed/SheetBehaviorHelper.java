/*
 * Holds a behavior and a runnable chosen by constructor and kind. For a bottom sheet (kind 0) or
 * side sheet (kind 2), scheduleSlideOffset records the latest offset and posts the runnable on the
 * sheet view's next animation frame. It posts at most once while scheduled is true. A third
 * constructor (kind 1) instead wraps a GestureDetector whose listener receives this object.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetBehaviorHelper {

    public final byte kind;
    public final Object runnable;
    /**
     * The newest offset passed in. Calls made while a post is pending overwrite it, so the posted
     * runnable can only see the last value.
     */
    public int lastOffset;
    /**
     * Stays true after a post, so later calls only update lastOffset until something else clears
     * it.
     */
    public boolean scheduled;
    public final Object behavior;

    public SheetBehaviorHelper(BottomSheetBehavior behavior) {
        this.kind = 0;
        this.behavior = behavior;
        this.runnable = new ActionRunnable2(this, (byte) 12);
    }

    public SheetBehaviorHelper(SideSheetBehavior behavior) {
        this.kind = 2;
        this.behavior = behavior;
        this.runnable = new TaskRunner(this, (byte) 17);
    }

    /**
     * Kind 1 stores the given runnable and starts with offset 0. Its behavior field holds the
     * GestureDetector, not a sheet behavior.
     */
    public SheetBehaviorHelper(Context context, FocusMoveLambda runnable) {
        this.kind = 1;
        this.runnable = runnable;
        this.lastOffset = 0;
        Object gestureDetector = new GestureDetector(context, new GestureListener(this));
        this.behavior = gestureDetector;
    }

    public void scheduleSlideOffset(int offset) {
        switch (this.kind) {
            case 0: {
                BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) this.behavior;
                Reference sheetRef = sheetBehavior.W;
                // No work is done when the sheet's view reference is missing or has been cleared.
                if (sheetRef == null || sheetRef.get() == null) {
                    return;
                }
                this.lastOffset = offset;
                if (!scheduled) {
                    Reference vlRef = sheetBehavior.W;
                    View view = (View) vlRef.get();
                    ActionRunnable2 callback = (ActionRunnable2) this.runnable;
                    view.postOnAnimation(callback);
                    scheduled = true;
                }
                return;
            }
            // Any kind other than 0 casts behavior to SideSheetBehavior and uses its view
            // reference p.
            default: {
                SideSheetBehavior sheetBehavior = (SideSheetBehavior) this.behavior;
                Reference sheetRef = sheetBehavior.p;
                if (sheetRef == null || sheetRef.get() == null) {
                    return;
                }
                this.lastOffset = offset;
                if (!scheduled) {
                    Reference vlRef = sheetBehavior.p;
                    View view = (View) vlRef.get();
                    TaskRunner callback = (TaskRunner) this.runnable;
                    view.postOnAnimation(callback);
                    scheduled = true;
                }
                return;
            }
        }
    }
}
