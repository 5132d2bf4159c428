/*
 * Builds a weight modifier, rejecting weights that are not above zero and capping positive
 * infinity at Float.MAX_VALUE.
 */
package unnamed;

public final class WeightFactory {
    public static final WeightFactory INSTANCE = new WeightFactory();

    public static StateHolder weight(float f) {
        // NaN also fails this test, because any comparison with NaN is false.
        if (!(f > 0.0)) {
            IllegalArgumentThrower.reportInvalidArgument("invalid weight; must be greater than zero");
        }
        return new WeightModifier(f > Float.MAX_VALUE ? Float.MAX_VALUE : f);
    }
}
