/*
 * Maps every sidecar feature to null, so callers never get a display feature from it.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

/**
 * Turns display features reported by the window sidecar into the app's display features.
 */
public final class SidecarFeatureConverter {
    /**
     * The app keeps no fold or hinge features (devices report them as absent), so every feature
     * translates to null and is left out.
     */
    public static Object translateFeature(SidecarDisplayFeature feature) {
        return null;
    }
}
