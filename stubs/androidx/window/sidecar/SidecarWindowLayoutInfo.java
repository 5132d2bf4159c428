// Stand-in for androidx.window.sidecar.SidecarWindowLayoutInfo (the device's Window Sidecar
// library), which no registry serves. The project reads the features as a field or through the getter.
package androidx.window.sidecar;

import java.util.ArrayList;
import java.util.List;

/** The display features of a window. */
public class SidecarWindowLayoutInfo {
    public List<SidecarDisplayFeature> displayFeatures = new ArrayList<>();

    public List<SidecarDisplayFeature> getDisplayFeatures() { return displayFeatures; }

    public void setDisplayFeatures(List<SidecarDisplayFeature> features) { displayFeatures = features; }
}
