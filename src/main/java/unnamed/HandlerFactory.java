/*
 * From API 28 it uses Handler.createAsync on the looper; on older versions it returns a plain
 * Handler on the same looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes handlers whose messages are not held back by sync barriers.
 */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler fromLooper(Looper looper) {
        return android.os.Build.VERSION.SDK_INT >= 28 ? Handler.createAsync(looper) : new Handler(looper);
    }
}
