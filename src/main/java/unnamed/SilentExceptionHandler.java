package unnamed;

/** Handler that ignores every exception it receives. */
public final class SilentExceptionHandler extends ContextElementBase implements ExceptionHandler, CoroutineExceptionHandler {
    /**
     * Exceptions are dropped without logging or rethrowing, so they leave no trace.
     */
    @Override
    public final void handleException(ElementContext context, Throwable exception) {}

    public SilentExceptionHandler(CoroutineKey key) {
        super(key);
    }
}
