// Stand-in for androidx.window.sidecar.SidecarDisplayFeature (the device's Window Sidecar library),
// which no registry serves.
package androidx.window.sidecar;

import android.graphics.Rect;

/** A fold or hinge: its bounds and type (1 fold, 2 hinge). */
public class SidecarDisplayFeature {
    private Rect rect = new Rect();
    private int type;

    public Rect getRect() { return rect; }

    public void setRect(Rect rect) { this.rect = rect; }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }
}
