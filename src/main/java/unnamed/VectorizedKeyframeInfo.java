/*
 * Pairs a vector value with an easing curve and gives the pair value equality. equals compares
 * both fields through ValueUtils.valuesEqual. hashCode combines them with factor 31 plus a
 * constant term for an arc mode fixed at 0, which toString also prints.
 */
package unnamed;

public final class VectorizedKeyframeInfo {
    public final EasingCurve easing;
    public final ce value;

    public VectorizedKeyframeInfo(ce vectorValue, EasingCurve easing) {
        this.value = vectorValue;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof VectorizedKeyframeInfo) {
            VectorizedKeyframeInfo other = (VectorizedKeyframeInfo) obj;
            return ValueUtils.valuesEqual(this.value, other.value) && ValueUtils.valuesEqual(this.easing, other.easing);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, or hashCode throws.
        int h = value.hashCode();
        h = h * 31 + easing.hashCode();
        return h * 31 + Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "VectorizedKeyframeSpecElementInfo(vectorValue=" + value + ", easing=" + easing + ", arcMode=ArcMode(value=0))";
    }
}
