/*
 * Three distinct key instances; elements are matched by identity, so each must be used as the same
 * shared object.
 */
package unnamed;

/**
 * Key of a context element. The constants are the keys of the interceptor (the dispatcher), of
 * the exception handler and of the frame clock.
 */
public interface CoroutineKey extends ContextKey {
    BoundsProvider KIND_13 = new BoundsProvider((byte) 13);
    BoundsProvider KIND_15B = new BoundsProvider((byte) 15);
    BoundsProvider KIND_29 = new BoundsProvider((byte) 29);
}
