/*
 * Final subclass that passes a WindowLayoutComponent and a WindowExecutor unchanged to
 * WindowLayoutAdapterBase.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutAdapter extends WindowLayoutAdapterBase {
    public WindowLayoutAdapter(WindowLayoutComponent windowLayoutComponent, WindowExecutor windowExecutor) {
        super(windowLayoutComponent, windowExecutor);
    }
}
