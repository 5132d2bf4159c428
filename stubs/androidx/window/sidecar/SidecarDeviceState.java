// Stand-in for androidx.window.sidecar.SidecarDeviceState (the device's Window Sidecar library),
// which no registry serves. The project reads the posture as a field or through the methods.
package androidx.window.sidecar;

/** The posture of a foldable device (0 unknown, 1 closed, 2 half open, 3 open, 4 flipped). */
public class SidecarDeviceState {
    public int posture;

    public int getPosture() { return posture; }

    public void setPosture(int posture) { this.posture = posture; }
}
