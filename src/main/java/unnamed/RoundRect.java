/*
 * An immutable rounded rectangle: four float edges and four corner radii, where each radius is a
 * long packing two floats. equals, hashCode and toString treat all eight fields as its value, with
 * radii compared through CornerUtils.isSameRadius.
 */
package unnamed;

public final class RoundRect {
    public final float bottom;
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeftRadius;
    public final long topRightRadius;

    static {
        // Runs once when the class loads; the created value is not kept.
        MediaTypeParser.create(0.0f, 0.0f, 0.0f, 0.0f, 0L);
    }

    public RoundRect(float left2, float top2, float right2, float bottom2, long topLeftRadius2, long topRightRadius2, long bottomRightRadius2, long bottomLeftRadius2) {
        this.left = left2;
        this.top = top2;
        this.right = right2;
        this.bottom = bottom2;
        this.topLeftRadius = topLeftRadius2;
        this.topRightRadius = topRightRadius2;
        this.bottomRightRadius = bottomRightRadius2;
        this.bottomLeftRadius = bottomLeftRadius2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundRect)) {
            return false;
        }
        RoundRect otherRoundRect = (RoundRect) other;
        // Edges use Float.compare, so NaN equals NaN but 0.0f and -0.0f differ; all eight fields
        // must match.
        if (!(Float.compare(this.left, otherRoundRect.left) == 0 && Float.compare(this.top, otherRoundRect.top) == 0 && Float.compare(this.right, otherRoundRect.right) == 0 && Float.compare(this.bottom, otherRoundRect.bottom) == 0 && CornerUtils.isSameRadius(this.topLeftRadius, otherRoundRect.topLeftRadius) && CornerUtils.isSameRadius(this.topRightRadius, otherRoundRect.topRightRadius) && CornerUtils.isSameRadius(this.bottomRightRadius, otherRoundRect.bottomRightRadius) && CornerUtils.isSameRadius(this.bottomLeftRadius, otherRoundRect.bottomLeftRadius))) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, passing 31 at each step, and adds the hash
        // of bottomLeftRadius last.
        int hash = HashCombiner.combineLong(HashCombiner.combineLong(HashCombiner.combineLong(RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31), this.bottom, 31), 31, this.topLeftRadius), 31, this.topRightRadius), 31, this.bottomRightRadius);
        return Long.hashCode(this.bottomLeftRadius) + hash;
    }

    @Override
    public String toString() {
        StringBuilder sb;
        String rectDesc = ValueUtils.formatFloat(this.left) + ", " + ValueUtils.formatFloat(this.top) + ", " + ValueUtils.formatFloat(this.right) + ", " + ValueUtils.formatFloat(this.bottom);
        // There are three formats. Equal corners with equal x and y print a single radius. Equal
        // corners with different x and y print x and y. Differing corners print each corner.
        if (CornerUtils.isSameRadius(this.topLeftRadius, this.topRightRadius) && CornerUtils.isSameRadius(this.topRightRadius, this.bottomRightRadius) && CornerUtils.isSameRadius(this.bottomRightRadius, this.bottomLeftRadius)) {
            // A radius packs x in the high and y in the low 32 bits.
            long j = this.topLeftRadius;
            // All corners match here, so topLeftRadius stands for every corner. A radius packing
            // (8, 8) prints once as radius, while (8, 4) prints as x and y.
            if (Float.intBitsToFloat((int) (j >> 32)) == Float.intBitsToFloat((int) (j & 4294967295L))) {
                sb = AppHelpers.newBuilderAppend("RoundRect(rect=", rectDesc, ", radius=");
                sb.append(ValueUtils.formatFloat(Float.intBitsToFloat((int) (j >> 32))));
                sb.append(')');
                return sb.toString();
            }
            sb = AppHelpers.newBuilderAppend("RoundRect(rect=", rectDesc, ", x=");
            sb.append(ValueUtils.formatFloat(Float.intBitsToFloat((int) (j >> 32))));
            sb.append(", y=");
            sb.append(ValueUtils.formatFloat(Float.intBitsToFloat((int) (j & 4294967295L))));
            sb.append(')');
            return sb.toString();
        }
        // At least one corner differs, so every corner is printed through
        // CornerUtils.toStringImpl.
        StringBuilder sb2 = AppHelpers.newBuilderAppend("RoundRect(rect=", rectDesc, ", topLeft=");
        sb2.append((Object) CornerUtils.toStringImpl(this.topLeftRadius));
        sb2.append(", topRight=");
        sb2.append((Object) CornerUtils.toStringImpl(this.topRightRadius));
        sb2.append(", bottomRight=");
        sb2.append((Object) CornerUtils.toStringImpl(this.bottomRightRadius));
        sb2.append(", bottomLeft=");
        sb2.append((Object) CornerUtils.toStringImpl(this.bottomLeftRadius));
        sb2.append(')');
        return sb2.toString();
    }
}
