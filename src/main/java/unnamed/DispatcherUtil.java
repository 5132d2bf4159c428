/*
 * Static wrappers around a coroutine dispatcher's isDispatchNeeded and dispatch. Each catches any
 * Throwable and rethrows it as the IllegalStateException built by failure, with the original kept
 * as its cause.
 */
package unnamed;

/**
 * Calls into a dispatcher that turn its failures into one exception naming the dispatcher and the
 * context.
 */
public final class DispatcherUtil {
    private DispatcherUtil() {
    }

    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext context) {
        try {
            return dispatcher.isDispatchNeeded(context);
        } catch (Throwable t) {
            throw failure(dispatcher, context, t);
        }
    }

    public static void dispatch(CoroutineDispatcher dispatcher, CoroutineContext context, Runnable block) {
        try {
            dispatcher.dispatch(context, block);
        } catch (Throwable t) {
            throw failure(dispatcher, context, t);
        }
    }

    private static IllegalStateException failure(CoroutineDispatcher dispatcher, CoroutineContext context, Throwable cause) {
        return new IllegalStateException("Coroutine dispatcher " + dispatcher + " threw an exception, context = " + context, cause);
    }
}
