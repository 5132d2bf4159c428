/*
 * Bundles a colour space's two transfer functions and its component range as final values, so a
 * spec cannot change once it is built.
 */
package unnamed;

/**
 * The transfer functions of an RGB colour space with the range of its components: forwardCurve
 * encodes a linear value, inverseCurve decodes one; min and max bound the components.
 */
public class CurveSpec {
    public final DoubleTransform forwardCurve;
    public final DoubleTransform inverseCurve;
    public final double min;
    public final double max;

    public CurveSpec(DoubleTransform forwardCurve, DoubleTransform inverseCurve, double min, double max) {
        this.forwardCurve = forwardCurve;
        this.inverseCurve = inverseCurve;
        this.min = min;
        this.max = max;
    }
}
