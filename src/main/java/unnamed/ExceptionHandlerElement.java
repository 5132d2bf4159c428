/*
 * Declares the composition-place element and the key under which a context holds it.
 */
package unnamed;

/**
 * Element of a parent context that records where in the composition a coroutine was started, so
 * that its exceptions can be annotated with that place. INSTANCE is its key.
 */
public interface ExceptionHandlerElement extends CoroutineElement, ExceptionScope {
    CoroutineKey INSTANCE = new CoroutineKey() {
    };
}
