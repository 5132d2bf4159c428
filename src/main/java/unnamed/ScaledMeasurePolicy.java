/*
 * Measure policy that measures its single child and then chooses the reported size. During
 * lookahead the child's size is used as is. Outside lookahead the size either comes straight from
 * the child or is obtained from animationState, and cachedSize is updated. Sizes are packed as
 * width in the high 32 bits and height in the low 32.
 */
package unnamed;

public final class ScaledMeasurePolicy extends MeasurePolicyBase {
    public long cachedSize;
    public ResultCache animationState;
    public SizeCache sizeCache;
    public ContentAlignment alignment;

    @Override
    public final void resetCachedSize() { cachedSize = -9223372034707292160L; }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        long interpolatedSize;
        // Lookahead reports the child's own size and leaves cachedSize untouched.
        if (scope.isLookingAhead()) {
            long pairedSize = (long) placeable.width << 32;
            interpolatedSize = pairedSize | (long) placeable.height & 0xffffffffL;
        } else {
            // With no animationState, the child's size is used directly and also cached.
            if (this.animationState == null) {
                long pairPacked = (long) placeable.width << 32;
                interpolatedSize = pairPacked | (long) placeable.height & 0xffffffffL;
                cachedSize = interpolatedSize;
            } else {
                // For example, a 100 by 40 child packs as (100 << 32) | 40. getOrCompute receives
                // this policy and that packed size, both as a computation and as a fallback.
                long packedSize = (long) placeable.width << 32 | (long) placeable.height & 0xffffffffL;
                CachedValue cachedValue = animationState.getOrCompute(
                        new SizeComputation(this, packedSize),
                        new SizeFallback(this, packedSize));
                // Throws if sizeCache was never set.
                sizeCache.getClass();
                // The value is read twice, once for the result and once for the cache.
                interpolatedSize = ((SizeValue) cachedValue.getValue()).packed;
                cachedSize = ((SizeValue) cachedValue.getValue()).packed;
            }
        }
        // Unpacks the width from the high 32 bits and the height from the low 32. PlacementBlock
        // receives the policy, the child and the chosen size.
        return Layout2.layout(scope, (int) (interpolatedSize >> 32), (int) (interpolatedSize & 0xFFFFFFFFL), new PlacementBlock(this, placeable, interpolatedSize));
    }
}
