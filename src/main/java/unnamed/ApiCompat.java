/*
 * Static wrappers around Android framework calls added in API level 29: disabling force dark on a
 * view, binding a service with an Executor for its callbacks, building a BlendModeColorFilter, and
 * saving styleable attribute data for inspection. Each method only forwards its arguments, so
 * callers must make sure they run on a device at that level or above.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.TypedArray;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import mibeto.MeetingRoomSchedule.OD.R;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class ApiCompat {
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * The caller's flags are passed through unchanged, and the executor runs the connection
     * callbacks instead of the main thread.
     */
    public static boolean bindServiceWithFlags(Context context, Intent service, ServiceConnection conn,
                                        int flags, Executor executor) {
        return context.bindService(service, flags, executor, conn);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent service,
                                                  ExecutorService executor, ServiceConnection conn) {
        // Unlike bindServiceWithFlags, this always binds with BIND_AUTO_CREATE, so the service is
        // created if it is not already running.
        return context.bindService(service, Context.BIND_AUTO_CREATE, executor, conn);
    }

    public static BlendModeColorFilter createBlendColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs,
                                               AttributeSet attributeSet, TypedArray t) {
        // Uses coordinatorLayoutStyle as the default style attribute and 0 as the default style
        // resource, matching how the layout reads its own attributes.
        layout.saveAttributeDataForStyleable(context, attrs, attributeSet, t,
                R.attr.coordinatorLayoutStyle, 0);
    }

    public static void noOp() {
        // do nothing

    }

}
