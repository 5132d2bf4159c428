/*
 * Coroutine exception handler that, only on API 26 and 27, looks up Thread's static
 * getUncaughtExceptionPreHandler by reflection and passes it the current thread and the exception;
 * on every other version it does nothing.
 */
package unnamed;

import android.os.Build;

/**
 * Hands an uncaught coroutine exception to the platform's pre-handler on Android 8.x, which logs
 * it as a crash before the thread's handler runs; other versions do that themselves.
 */
public final class PlatformExceptionHandler extends ContextElementBase implements ExceptionHandler {
    public PlatformExceptionHandler() {
        super(CoroutineKey.KIND_15B);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT < 26 || Build.VERSION.SDK_INT >= 28) {
            return;
        }
        try {
            // invoke(null) because the method is static; the lookup is repeated on every
            // exception, and only reflective failures are caught.
            Object preHandler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler").invoke(null);
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                ((Thread.UncaughtExceptionHandler) preHandler).uncaughtException(Thread.currentThread(), exception);
            }
        } catch (ReflectiveOperationException e) {
            // No pre-handler on this build.
        }
    }
}
