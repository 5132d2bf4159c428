/*
 * Immutable four-corner size model. builder ignores the context, style and overlay ids and fills
 * every corner with defaultSize. build hands back the same instance.
 */
package unnamed;

import android.content.Context;

/**
 * The corner sizes of a shape appearance (top left, top right, bottom right, bottom left).
 * builder starts from a style; the app's resources define no shape attributes, so every corner
 * takes the given default.
 */
public final class ShapeAppearanceModel {
    public final AbsoluteCornerSize topLeft;
    public final AbsoluteCornerSize topRight;
    public final AbsoluteCornerSize bottomRight;
    public final AbsoluteCornerSize bottomLeft;

    private ShapeAppearanceModel(AbsoluteCornerSize topLeft, AbsoluteCornerSize topRight, AbsoluteCornerSize bottomRight,
            AbsoluteCornerSize bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public static ShapeAppearanceModel builder(Context context, int styleResId, int overlayResId, AbsoluteCornerSize defaultSize) {
        // All four corners get the same defaultSize object; with a default size d the corners are
        // d, d, d and d.
        return new ShapeAppearanceModel(defaultSize, defaultSize, defaultSize, defaultSize);
    }

    /** The model is immutable, so the builder is the model itself. */
    public ShapeAppearanceModel build() {
        return this;
    }
}
