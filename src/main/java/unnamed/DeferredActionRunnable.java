/*
 * Runnable whose mode picks the deferred call. Mode 0 passes value to runAction on a
 * CoroutineIntrinsics target. Any other mode treats the target as a SideSheetBehavior and calls
 * its t method with the view held in p, the value and false.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class DeferredActionRunnable implements Runnable {
    public final Object target;
    public final byte value;
    public final byte mode;

    public DeferredActionRunnable(Object obj, int i, byte b) {
        this.mode = b;
        this.target = obj;
        // value is narrowed to a byte, so only -128..127 survive unchanged; 300 becomes 44.
        this.value = (byte) i;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((CoroutineIntrinsics) this.target).runAction(this.value);
                return;
            default:
                View view = (View) ((SideSheetBehavior) this.target).p.get();
                // When p yields no view, the run does nothing.
                if (view != null) {
                    ((SideSheetBehavior) this.target).t(view, this.value, false);
                    return;
                }
                return;
        }
    }
}
