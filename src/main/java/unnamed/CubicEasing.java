/*
 * Maps a time fraction to an eased fraction in two steps: bisection inverts the curve's x
 * polynomial, and the y polynomial is then evaluated at the parameter it finds. The bezier helper
 * serves both coordinates, fed the x controls (a, c) or the y controls (b, d).
 */
package unnamed;

/**
 * Cubic Bézier easing from (0, 0) to (1, 1) with control points (a, b) and (c, d): the fraction of
 * time is taken as x on the curve and the eased fraction is the y there.
 */
public final class CubicEasing implements EasingCurve {
    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public CubicEasing(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    /**
     * Gives one coordinate of the curve at parameter t, with end points 0 and 1: 3u²t·p1 + 3ut²·p2
     * + t³, where u = 1 − t. For example, p1 = 0, p2 = 1 and t = 0.5 give 0 + 0.375 + 0.125 = 0.5.
     */
    private static float bezier(float p1, float p2, float t) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }

    @Override
    public float b(float fraction) {
        // Fractions at or past either end come back unchanged, so 0 stays 0 and 1 stays 1. Values
        // outside the range are not clamped.
        if (fraction <= 0f || fraction >= 1f) {
            return fraction;
        }
        // x(t) rises from 0 to 1, so bisection finds the t whose x is the fraction.
        float low = 0f;
        float high = 1f;
        // The first guess is the fraction itself rather than the midpoint, which helps curves
        // close to linear, where x(t) is near t.
        float t = fraction;
        // Runs at most 30 halvings and stops early once x lies within 1e-6 of the target fraction.
        for (int i = 0; i < 30; i++) {
            float x = bezier(a, c, t);
            if (Math.abs(x - fraction) < 1e-6f) {
                break;
            }
            if (x < fraction) {
                low = t;
            } else {
                high = t;
            }
            t = (low + high) / 2f;
        }
        // The y coordinate at the t found is the eased value.
        return bezier(b, d, t);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CubicEasing && ((CubicEasing) other).a == a && ((CubicEasing) other).b == b
                && ((CubicEasing) other).c == c && ((CubicEasing) other).d == d;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(a) * 31 + Float.hashCode(b)) * 31 + Float.hashCode(c)) * 31 + Float.hashCode(d);
    }

    @Override
    public String toString() {
        return "CubicBezierEasing(a=" + a + ", b=" + b + ", c=" + c + ", d=" + d + ')';
    }
}
