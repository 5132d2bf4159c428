/*
 * Base of context elements whose key is fixed at construction; getKey returns it, so lookups by
 * key find the element.
 */
package unnamed;

/**
 * Context element that stores its key.
 */
public abstract class ContextElementBase implements CoroutineElement {
    private final CoroutineKey key;

    public ContextElementBase(CoroutineKey key) {
        this.key = key;
    }

    @Override
    public CoroutineKey getKey() {
        return key;
    }
}
