/*
 * Static reporting helpers, plus one class that serves as both an insets listener and a schedule
 * callback. kind tells instances apart, and CANCEL and END are shared single instances.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

/**
 * Error reporting helpers, plus small callback roles chosen by kind:
 * 20 - window-insets listener of the start screen's button bar: keeps the buttons above the
 * navigation bar by padding the bar with the bottom system inset;
 * 28 - schedule callback of an event sent without one: only logs a failure;
 * CANCEL and END - the two transition notifications ("cancelled", "ended").
 */
public final class ErrorReporter implements OnApplyWindowInsetsListener, ScheduleCallback {
    public static final ErrorReporter CANCEL = new ErrorReporter((byte) 1);
    public static final ErrorReporter END = new ErrorReporter((byte) 2);

    public final byte kind;
    /**
     * Holds the bottom padding from the layout, read on the first insets call. -1 means it has not
     * been read yet.
     */
    private int basePadding = -1;

    public ErrorReporter(byte kind) {
        this.kind = kind;
    }

    public static void report(Exception e, String tag, String message) {
        Log.e(tag, message, e);
    }

    /** A state the code does not allow was reached. */
    public static void raise() {
        throw new IllegalStateException();
    }

    /** Input ended where a token was expected. */
    public static void b() {
        Log.e("ErrorReporter", "unexpected end of input");
    }

    public static void reportUnsupported() {
        throw new IllegalArgumentException("unsupported resource type");
    }

    @Override
    public ModuleLoader onApplyWindowInsets(View view, ModuleLoader insets) {
        // The padding is read once, so repeated calls add to the original value instead of
        // stacking. Padding 8 and inset 48 give 56 every time, not 104 on the second call.
        if (basePadding < 0) basePadding = view.getPaddingBottom();
        WindowInsets platform = view.getRootWindowInsets();
        // getRootWindowInsets is null while the view is detached, and the inset then counts as 0.
        int bottom = platform == null ? 0 : platform.getSystemWindowInsetBottom();
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), basePadding + bottom);
        // The insets are returned as received.
        return insets;
    }

    @Override
    public void onSchedule(Exception error) {
        // A null error means success and is not logged.
        if (error != null) Log.w("TransportRuntime", "event not scheduled", error);
    }
}
