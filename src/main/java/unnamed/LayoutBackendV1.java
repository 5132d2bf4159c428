/*
 * Only forwards the component and adapter to WindowLayoutInfoProvider, which holds all the
 * behaviour for this level.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

/**
 * Backend for window extensions of vendor API level 1: listeners subscribe through reflection
 * (see WindowLayoutInfoProvider).
 */
public final class LayoutBackendV1 extends WindowLayoutInfoProvider {
    public LayoutBackendV1(WindowLayoutComponent component, ClassLoaderAdapter adapter) {
        super(component, adapter);
    }
}
