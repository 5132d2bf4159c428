/*
 * Only forwards its constructor arguments to WindowLayoutAdapterBase, the base it shares with the
 * level 9 backend.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Backend for window extensions of vendor API level 6 to 8 (see WindowLayoutAdapterBase).
 */
public final class LayoutBackendV6 extends WindowLayoutAdapterBase {
    public LayoutBackendV6(WindowLayoutComponent component, ClassLoaderAdapter adapter) {
        super(component, adapter);
    }
}
