/*
 * Only forwards the component and adapter to WindowLayoutManager; all listener handling lives
 * there.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Backend for window extensions of vendor API level 2 to 5: listeners subscribe with the
 * extensions' own consumer type (see WindowLayoutManager).
 */
public final class LayoutBackendV2 extends WindowLayoutManager {
    public LayoutBackendV2(WindowLayoutComponent component, ClassLoaderAdapter adapter) {
        super(component, adapter);
    }
}
