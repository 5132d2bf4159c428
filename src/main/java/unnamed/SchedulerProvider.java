/*
 * Adds nothing to CachedFactory; the constructor passes source on unchanged.
 */
package unnamed;

/**
 * The kept work scheduler of a scheduler factory. See CachedFactory.
 */
public final class SchedulerProvider extends CachedFactory {
    public SchedulerProvider(Object source) {
        super(source);
    }
}
