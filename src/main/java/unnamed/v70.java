package unnamed;

/**
 * CoroutineContext under the name some callers use.
 */
public interface v70 extends CoroutineContext {
}
