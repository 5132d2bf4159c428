/*
 * Maps a double through one of two curves held by the owning CurveSpec and keeps it inside the
 * owner's min..max range. Kind 0 applies the forward curve and then clamps the output. Any other
 * kind clamps the input first and then applies the inverse curve.
 */
package unnamed;

public final class CurveMapper implements DoubleTransform {
    public final byte kind;
    public final CurveSpec owner;

    public CurveMapper(CurveSpec owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final double apply(double input) {
        byte kind = this.kind;
        CurveSpec owner = this.owner;

        switch (kind) {
            case 0:
                double forward = owner.forwardCurve.apply(input);
                return ViewHelperUtils.coerceInRangeDouble(forward, owner.min, owner.max);
            default:
                double clamped = ViewHelperUtils.coerceInRangeDouble(input, owner.min, owner.max);
                return owner.inverseCurve.apply(clamped);
        }
    }
}
