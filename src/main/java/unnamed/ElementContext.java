/*
 * Coroutine context type for element code; plus merges two contexts through
 * CoroutineContext.combine and casts the result back.
 */
package unnamed;

/**
 * CoroutineContext as element code sees it. Every context object of this package is one, so a
 * CoroutineContext can always be cast to it.
 */
public interface ElementContext extends CoroutineContext {
    default ElementContext plus(ElementContext context) {
        return (ElementContext) CoroutineContext.combine(this, context);
    }
}
