// Stand-in for android.view.RenderNode, the hidden render node class of Android 9 and earlier, which no
// registry serves (android-all 15 has only android.graphics.RenderNode): the shadow colors and the
// display list discarding that the callers use.
package android.view;

public final class RenderNode {
    private int ambientShadowColor = 0xFF000000;
    private int spotShadowColor = 0xFF000000;

    public int getAmbientShadowColor() {
        return ambientShadowColor;
    }

    public boolean setAmbientShadowColor(int color) {
        ambientShadowColor = color;
        return true;
    }

    public int getSpotShadowColor() {
        return spotShadowColor;
    }

    public boolean setSpotShadowColor(int color) {
        spotShadowColor = color;
        return true;
    }

    /** Drops the recorded drawing; this stand-in records none, so there is nothing to free. */
    public void discardDisplayList() {
    }
}
