/*
 * Single-method callback; PoolingContainerListenerHolder calls onRelease on each registered
 * listener.
 */
package unnamed;

/**
 * Told when a view held in a pooling container (such as a list row) is released for good.
 */
public interface PoolingContainerListener {
    void onRelease();
}
