/*
 * Value type for a tween spec whose equality and hash both cover duration, delay and easing.
 */
package unnamed;

/** A tween: durationMillis long after delayMillis, with easing applied to the fraction of time. */
public final class SizeSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final EasingCurve easing;

    public SizeSpec(int durationMillis, int delayMillis, EasingCurve easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    @Override
    public boolean equals(Object other) {
        // All three fields must match; easing must be non-null, since both equals and hashCode
        // call methods on it.
        return other instanceof SizeSpec && ((SizeSpec) other).durationMillis == durationMillis
                && ((SizeSpec) other).delayMillis == delayMillis && ((SizeSpec) other).easing.equals(easing);
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual multiplier 31, so specs that are equal under equals
        // also hash alike.
        return (easing.hashCode() * 31 + durationMillis) * 31 + delayMillis;
    }
}
