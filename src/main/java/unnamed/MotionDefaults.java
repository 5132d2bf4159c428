/*
 * An immutable value holder; the constructor only stores the four spring parameters.
 */
package unnamed;

/**
 * The theme's motion: the springs of moving things (spatial) and of colour and alpha changes
 * (effects). STANDARD is the default motion scheme.
 */
public final class MotionDefaults {
    /**
     * Spatial motion gets a damping ratio of 0.9 at stiffness 700; being under 1, it can overshoot
     * slightly. Effects use ratio 1.0, critically damped with no overshoot, at the stiffer 1600.
     */
    public static final MotionDefaults STANDARD = new MotionDefaults(0.9f, 700f, 1.0f, 1600f);

    public final float spatialDampingRatio;
    public final float spatialStiffness;
    public final float effectsDampingRatio;
    public final float effectsStiffness;

    public MotionDefaults(float spatialDampingRatio, float spatialStiffness, float effectsDampingRatio, float effectsStiffness) {
        this.spatialDampingRatio = spatialDampingRatio;
        this.spatialStiffness = spatialStiffness;
        this.effectsDampingRatio = effectsDampingRatio;
        this.effectsStiffness = effectsStiffness;
    }
}
