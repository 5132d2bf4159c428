/*
 * Adds nothing to WindowLayoutManager: the constructor hands the component and the reflective
 * executor straight to it, so subscription behaves exactly as it does there.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Backend for window extensions of vendor API level 6 and later; it subscribes as level 2 does
 * (see WindowLayoutManager).
 */
public abstract class WindowLayoutAdapterBase extends WindowLayoutManager {
    public WindowLayoutAdapterBase(WindowLayoutComponent component, WindowExecutor executor) {
        super(component, executor);
    }
}
