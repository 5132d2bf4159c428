/*
 * Lets a handler be called with either context type: each default casts the context and calls the
 * other form.
 */
package unnamed;

/**
 * Context element that receives exceptions no coroutine caught. Implementations override one of
 * the two forms; each forwards to the other.
 */
public interface ExceptionHandler extends CoroutineElement {
    /**
     * An implementation must override at least one form; otherwise the two defaults call each
     * other without end.
     */
    default void handleException(CoroutineContext context, Throwable exception) throws Throwable {
        handleException((ElementContext) context, exception);
    }

    default void handleException(ElementContext context, Throwable exception) throws Throwable {
        handleException((CoroutineContext) context, exception);
    }
}
