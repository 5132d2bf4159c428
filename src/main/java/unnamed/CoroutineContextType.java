/*
 * Narrows plus to return CoroutineContextType; the cast relies on every value combine returns
 * being one.
 */
package unnamed;

/**
 * CoroutineContext under the name some callers use.
 */
public interface CoroutineContextType extends CoroutineContext {
    /** Every context is a CoroutineContextType, so the sum is one too. */
    @Override
    default CoroutineContextType plus(CoroutineContext context) {
        return (CoroutineContextType) CoroutineContext.combine(this, context);
    }
}
