/*
 * Immutable value holding a fling's initial velocity, distance and duration, with equality,
 * hashing and a readable string over all three fields.
 */
package unnamed;

public final class FlingInfo {
    public final float distance;
    public final long duration;
    public final float initialVelocity;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // how Float.hashCode behaves.
        if (Float.compare(this.initialVelocity, flingInfo.initialVelocity) != 0 || Float.compare(this.distance, flingInfo.distance) != 0) {
            return false;
        }
        long duration = this.duration;
        long otherDuration = flingInfo.duration;
        return duration == otherDuration;
    }

    @Override
    public final int hashCode() {
        // The velocity hash is multiplied by 31 and combined with the distance by the helper, and
        // then the duration's hash is added.
        return (RoomScheduleHelpers.combineHashFloat(Float.hashCode(this.initialVelocity) * 31, this.distance, 31) + Long.hashCode(this.duration));
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ')';
    }
}
