package unnamed;

/**
 * CoroutineContext under the name some callers use.
 */
public interface v70 extends CoroutineContext {
    /** Every context is a v70, so the sum is one too. */
    @Override
    default v70 plus(CoroutineContext context) {
        return (v70) CoroutineContext.combine(this, context);
    }
}
