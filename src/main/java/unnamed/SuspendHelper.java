/*
 * Last-resort routing for coroutine exceptions, with the context lookup and the thread fallback in
 * one static method.
 */
package unnamed;

/** Handling of exceptions that no coroutine caught. */
public final class SuspendHelper {
    private SuspendHelper() {
    }

    /**
     * Gives the exception to the context's exception handler. Without one, or when the handler
     * itself throws (that failure is then reported, with the exception suppressed in it), it goes
     * to the current thread's uncaught exception handler.
     */
    public static void handleException(CoroutineContext context, Throwable exception) {
        try {
            // The handler is looked up by the KIND_15B key. If a different type is stored there,
            // the cast throws into the catch below.
            ExceptionHandler handler = (ExceptionHandler) context.get(CoroutineKey.KIND_15B);
            if (handler != null) {
                handler.handleException(context, exception);
                return;
            }
        } catch (Throwable t) {
            // If the handler rethrows the same exception, it goes on unwrapped, because
            // addSuppressed refuses to suppress an exception inside itself.
            if (t != exception) {
                RuntimeException failure = new RuntimeException("Exception while trying to handle coroutine exception", t);
                failure.addSuppressed(exception);
                exception = failure;
            }
        }
        Thread thread = Thread.currentThread();
        // Reached when there is no handler or the handler failed. A handler that returns normally
        // skips this.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
    }
}
