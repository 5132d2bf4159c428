/*
 * Only forwards its constructor arguments to WindowLayoutAdapterBase, the same base the level 6
 * backend uses.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Backend for window extensions of vendor API level 9 and later (see WindowLayoutAdapterBase).
 */
public final class LayoutBackendV9 extends WindowLayoutAdapterBase {
    public LayoutBackendV9(WindowLayoutComponent component, ClassLoaderAdapter adapter) {
        super(component, adapter);
    }
}
