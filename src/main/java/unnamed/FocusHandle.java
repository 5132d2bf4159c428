/*
 * Adds attach and detach as aliases that delegate straight to acquire and release.
 */
package unnamed;

/** ReleasableHandle under the names focus code uses: attach acquires, detach releases. */
public interface FocusHandle extends ReleasableHandle {
    default void attach() {
        acquire();
    }

    default void detach() {
        release();
    }
}
