/*
 * A plain enum with no fields; Lsq2 has ordinal 0 and Impulse has ordinal 1.
 */
package unnamed;

/**
 * Velocity estimation strategy of VelocityTracker: Impulse from the kinetic energy of the samples,
 * Lsq2 from a least-squares quadratic fit.
 */
public enum ModelType {
    Lsq2,
    Impulse
}
