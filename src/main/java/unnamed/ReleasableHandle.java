/*
 * Callers pair each acquire with a later release for every use of the item.
 */
package unnamed;

/** Handle that keeps an item alive (pinned) between acquire and release. */
public interface ReleasableHandle {
    void acquire();

    void release();
}
