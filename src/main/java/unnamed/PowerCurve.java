/*
 * Maps an input to a power of itself, clamping negatives to 0: mode 0 uses 1/exponent and any
 * other mode uses the exponent, so exponent 2.2 and input 0.5 give about 0.73 in mode 0.
 */
package unnamed;

public final class PowerCurve implements TransferFunction {

    public final double exponent;

    public final byte mode;

    public PowerCurve(double d, byte b) {
        this.mode = b;
        this.exponent = d;
    }

    @Override
    public final double a(double input) {
        byte mode = this.mode;
        double d = this.exponent;
        double d2 = input;
        switch (mode) {
            case 0:
                return Math.pow(d2 < 0.0d ? 0.0d : d2, 1 / d);
            default:
                return Math.pow(d2 < 0.0d ? 0.0d : d2, d);
        }
    }
}
