/*
 * Plain mutable record; both fields are zero until they are set.
 */
package unnamed;

/** One position sample of a velocity tracker and the time (milliseconds) it was taken. */
public final class VelocitySample {
    public long timestamp;
    public float position;
}
