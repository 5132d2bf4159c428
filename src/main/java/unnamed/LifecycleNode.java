/*
 * One-method interface whose implementers are told to detach.
 */
package unnamed;

/**
 * A node that is detached when its group leaves the composition.
 */
public interface LifecycleNode {
    void detach();
}
