/*
 * Adapts SidecarFeatureConverter.translateFeature to the one-argument function interface; a
 * non-SidecarDisplayFeature argument throws ClassCastException.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class DisplayFeatureFunction implements OneArgFunction {
    public DisplayFeatureFunction() {
    }

    @Override
    public final Object invoke(Object sidecarDisplayFeature) {
        return SidecarFeatureConverter.translateFeature((SidecarDisplayFeature) sidecarDisplayFeature);
    }
}
