// Stand-in for androidx.window.extensions.layout.WindowLayoutInfo (the device's Window Extensions
// library), which no registry serves.
package androidx.window.extensions.layout;

import java.util.List;

/** The display features (folds, hinges) of a window; empty on a device without them. */
public class WindowLayoutInfo {
    private final List<?> displayFeatures;

    public WindowLayoutInfo(List<?> displayFeatures) { this.displayFeatures = displayFeatures; }

    public List<?> getDisplayFeatures() { return displayFeatures; }
}
