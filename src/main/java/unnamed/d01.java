package unnamed;

/**
 * CoroutineDispatcher under the name some callers use.
 */
public abstract class d01 extends CoroutineDispatcher {
}
