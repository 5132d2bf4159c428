/*
 * Supplies corner treatment sets whose four corners share one size: a static default built on a
 * proportional size of 50, and a factory for absolute sizes.
 */
package unnamed;

public abstract class DefaultCornerTreatments
{
    public static final CornerTreatmentSet defaultCorners;

    static {
        ProportionalCornerSize halfCornerSize = new ProportionalCornerSize(50.0f);
        CornerTreatmentSet cornerTreatmentSet = new CornerTreatmentSet(halfCornerSize, halfCornerSize, halfCornerSize, halfCornerSize);
        defaultCorners = cornerTreatmentSet;
    }

    /**
     * Each call builds a new set in which one size instance is shared by all four corners.
     */
    public static final CornerTreatmentSet uniformCorners(float cornerSize) {
        AbsoluteCornerSize cornerSizeInstance = new AbsoluteCornerSize(cornerSize);
        return new CornerTreatmentSet(cornerSizeInstance, cornerSizeInstance, cornerSizeInstance, cornerSizeInstance);
    }
}
