/*
 * Static wrappers that call the RenderNode method of the same name for the ambient and spot shadow
 * colors. Colors are passed and returned as packed ARGB ints.
 */
package unnamed;

import android.view.RenderNode;

public abstract class RenderNodeShadows {
    public static int getAmbientShadowColor(RenderNode renderNode) {
        return renderNode.getAmbientShadowColor();
    }

    public static int getSpotShadowColor(RenderNode renderNode) {
        return renderNode.getSpotShadowColor();
    }

    public static void setAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }
}
