package unnamed;

/**
 * Spline through keyframes: times[i] is the time of keyframe i and values holds the keyframe
 * values; b keeps the per-segment data that the sampler reads.
 */
public final class i4 {
    public final int[] times;
    public final float[] values;
    public final Object b;

    public i4(int[] times, float[] values, Object segments) {
        this.times = times;
        this.values = values;
        this.b = segments;
    }
}
