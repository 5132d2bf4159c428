/*
 * Mutable record that a port's handler updates: the context for toasts, plus a flag set once an
 * error has been shown.
 */
package unnamed;

import android.content.Context;

/**
 * Where a serial port reports its open errors: the context their toasts are shown in. shown tells
 * whether an error was reported already.
 */
public class PortErrorNotifier {
    public final Context context;
    public boolean shown;

    public PortErrorNotifier(Context context, boolean shown) {
        this.context = context;
        this.shown = shown;
    }
}
