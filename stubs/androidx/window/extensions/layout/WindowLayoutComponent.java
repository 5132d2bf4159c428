// Stand-in for androidx.window.extensions.layout.WindowLayoutComponent (the device's Window
// Extensions library), which no registry serves. Only a foldable device provides one; here none does.
package androidx.window.extensions.layout;

import android.content.Context;
import androidx.window.extensions.core.util.function.Consumer;

/** Reports the window layout of a context to listeners. */
public interface WindowLayoutComponent {
    void addWindowLayoutInfoListener(Context context, Consumer<WindowLayoutInfo> consumer);

    void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer);
}
