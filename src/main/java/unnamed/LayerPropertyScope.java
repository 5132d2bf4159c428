/*
 * Each setter compares with the stored value and, when they differ, ORs its own bit into
 * dirtyFlags before storing: scaleX 1, scaleY 2, alpha 4, transformOrigin 4096, shape 8192, clip
 * 16384. Writing a public field directly, or a field that has no setter, raises no bit.
 */
package unnamed;

/**
 * The reusable scope of a graphics layer block: holds the layer's properties and, in dirtyFlags, a
 * bit for each one changed since the flags were last cleared. Setters raise a bit only when the
 * value changes.
 */
public class LayerPropertyScope implements GraphicsScope {
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float alpha = 1f;
    public float shadowElevation;
    public float cameraDistance = 8f;
    /** Pivot as fractions of the size (packed floats); the centre by default. */
    public long transformOrigin = PackedMath.pack(0.5f, 0.5f);
    public Shape shape;
    public boolean clip;
    public long ambientShadowColor = BuildVersions.DEFAULT_COLOR;
    public long spotShadowColor = BuildVersions.DEFAULT_COLOR;
    public byte compositingStrategy;
    /**
     * Bits accumulate until a caller clears them; for example, setting scaleX then alpha to new
     * values leaves 1 | 4 = 5.
     */
    public int dirtyFlags;

    public void setScaleX(float value) {
        // Float != is exact, so a NaN value compares unequal to itself and raises the bit on every
        // call.
        if (scaleX != value) {
            dirtyFlags |= 1;
            scaleX = value;
        }
    }

    public void setScaleY(float value) {
        if (scaleY != value) {
            dirtyFlags |= 2;
            scaleY = value;
        }
    }

    public void setAlpha(float value) {
        if (alpha != value) {
            dirtyFlags |= 4;
            alpha = value;
        }
    }

    public void setTransformOrigin(long value) {
        if (transformOrigin != value) {
            dirtyFlags |= 4096;
            transformOrigin = value;
        }
    }

    public void setShape(Shape value) {
        // Shapes are compared through ValueUtils.areEqual rather than with != as the other setters
        // do.
        if (!ValueUtils.areEqual(shape, value)) {
            dirtyFlags |= 8192;
            shape = value;
        }
    }

    public void setClip(boolean value) {
        if (clip != value) {
            dirtyFlags |= 16384;
            clip = value;
        }
    }
}
