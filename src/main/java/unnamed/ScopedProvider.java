/*
 * Adds nothing to CachedFactory; the constructor only passes source on.
 */
package unnamed;

/**
 * A kept value with one instance per object graph, such as the work scheduler. See CachedFactory.
 */
public final class ScopedProvider extends CachedFactory {
    public ScopedProvider(Object source) {
        super(source);
    }
}
