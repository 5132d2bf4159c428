/*
 * Each thread gets its own Rect on its first get, so code can reuse it without allocating and
 * without sharing it across threads.
 */
package unnamed;

import android.graphics.Rect;

/** Per-thread scratch state of text drawing: a rectangle reused for line bounds. */
public final class TextLayoutState {
    public static final ThreadLocal<Rect> threadLocal = ThreadLocal.withInitial(Rect::new);

    private TextLayoutState() {
    }
}
