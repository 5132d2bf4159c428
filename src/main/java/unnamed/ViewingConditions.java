/*
 * Holds a set of colour-appearance viewing parameters as immutable floats and builds one shared
 * DEFAULT in the static initializer. The initializer projects the shared white point through the
 * three rows of Validator.MATRIX, derives a clamped degree of adaptation, per-channel discount
 * factors, a luminance adaptation factor and background terms, and passes them to the constructor,
 * which only stores them.
 */
package unnamed;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float adaptingLuminance;
    public final float achromaticResponse;
    public final float backgroundFactor;
    public final float surroundFactor;
    public final float impact;
    public final float chromaticInduction;
    public final float[] whitePoint;
    public final float backgroundRatio;
    public final float baseExponential;
    public final float brightnessFactor;

    // Default conditions derived from the shared white point and background luminance.
    static {
        float[] whitePoint = Validator.WHITE_POINT;
        float luminance = (float) ((Validator.getLuminance() * 63.66197723675813d) / 100.0d);
        float[][] matrix = Validator.MATRIX;
        float whiteXRed = whitePoint[0];
        float[] redRow = matrix[0];
        // Each channel value is the dot product of one matrix row with the white point; the three
        // blocks differ only in the row used.
        float redWhite = (redRow[0] * whiteXRed) + (whitePoint[1] * redRow[1]) + (redRow[2] * whitePoint[2]);
        float whiteXGreen = whitePoint[0];
        float[] greenRow = matrix[1];
        float greenWhite = (greenRow[0] * whiteXGreen) + (whitePoint[1] * greenRow[1]) + (greenRow[2] * whitePoint[2]);
        float whiteXBlue = whitePoint[0];
        float[] blueRow = matrix[2];
        float blueWhite = (blueRow[0] * whiteXBlue) + (whitePoint[1] * blueRow[1]) + (blueRow[2] * whitePoint[2]);
        float exp = (1.0f - (0.2777778f * ((float) Math.exp((-luminance - 42.0f) / 92.0f)))) * 1.0f;
        // Clamps to [0, 1]; a computed 1.05 becomes 1.0, which makes each discount below equal 100
        // divided by that channel's white value.
        float max = ((double) exp) > 1.0d ? 1.0f : ((double) exp) < 0.0d ? 0.0f : exp;
        float redD = ((100.0f / redWhite) * max) + 1.0f - max;
        float greenD = ((100.0f / greenWhite) * max) + 1.0f - max;
        float blueD = ((100.0f / blueWhite) * max) + 1.0f - max;
        float[] discount = {redD, greenD, blueD};
        float k = 1.0f / ((5.0f * luminance) + 1.0f);
        float k4 = k * k * k * k;
        float oneMinusK4 = 1.0f - k4;
        // Blends a cube-root term and a linear term by k^4: with luminance 10, k = 1/51 and k^4 is
        // about 1.5e-7, so the result is about 0.1 * cbrt(50), roughly 0.368.
        float adaptation = (0.1f * oneMinusK4 * oneMinusK4 * ((float) Math.cbrt(luminance * 5.0d))) + (k4 * luminance);
        // Uses a fresh getLuminance() value, not the scaled luminance; if it equals whitePoint[1],
        // the ratio is 1, the exponent 2.48 and the induction 0.725.
        float ratio = Validator.getLuminance() / whitePoint[1];
        float exponent = ((float) Math.sqrt((double) ratio)) + 1.48f;
        float induction = 0.725f / ((float) Math.pow(ratio, 0.2d));
        float[] adapted = {(float) Math.pow(((discount[0] * adaptation) * redWhite) / 100.0d, 0.42d), (float) Math.pow(((discount[1] * adaptation) * greenWhite) / 100.0d, 0.42d), (float) Math.pow(((discount[2] * adaptation) * blueWhite) / 100.0d, 0.42d)};
        float[] responses = {(adapted[0] * 400.0f) / (adapted[0] + 27.13f), (adapted[1] * 400.0f) / (adapted[1] + 27.13f), (adapted[2] * 400.0f) / (adapted[2] + 27.13f)};
        float achromatic = ((responses[0] * 2.0f) + responses[1] + (responses[2] * 0.05f)) * induction;
        // Arguments land by position: ratio in adaptingLuminance, induction in both
        // backgroundFactor and surroundFactor, the discount triple in whitePoint, adaptation in
        // backgroundRatio and its fourth root in baseExponential.
        DEFAULT = new ViewingConditions(ratio, achromatic, induction, induction, 0.69f, 1.0f, new float[]{redD, greenD, blueD}, adaptation, (float) Math.pow(adaptation, 0.25d), exponent);
    }

    public ViewingConditions(float adaptingLuminance, float achromaticResponse, float backgroundFactor, float surroundFactor, float impact, float chromaticInduction, float[] whitePoint, float backgroundRatio, float baseExponential, float brightnessFactor) {
        this.adaptingLuminance = adaptingLuminance;
        this.achromaticResponse = achromaticResponse;
        this.backgroundFactor = backgroundFactor;
        this.surroundFactor = surroundFactor;
        this.impact = impact;
        this.chromaticInduction = chromaticInduction;
        // The array reference is stored as given, so anyone holding it shares later writes.
        this.whitePoint = whitePoint;
        this.backgroundRatio = backgroundRatio;
        this.baseExponential = baseExponential;
        this.brightnessFactor = brightnessFactor;
    }
}
