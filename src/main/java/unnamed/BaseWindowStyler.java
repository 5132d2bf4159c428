/*
 * Abstract hook: a subclass applies its window settings when setupWindow is called.
 */
package unnamed;

import android.view.Window;

/**
 * Sets up a window for drawing edge to edge; each subclass does what its API level allows.
 */
public abstract class BaseWindowStyler {
    public abstract void setupWindow(Window window);
}
