/*
 * Gives observers access to the lifecycle of whatever implements it.
 */
package unnamed;

/**
 * Something with a lifecycle, as its observers see it.
 */
public interface LifecycleSource {
    Lifecycle getLifecycle();
}
