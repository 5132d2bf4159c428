/*
 * Every hit method pushes its node one slot past currentIndex and cuts size back to that slot. It
 * then runs the callback, which records deeper hits, and restores currentIndex so siblings land at
 * the same depth. speculativeHit wraps this in a snapshot of both arrays so the whole branch can
 * be undone. Both arrays start at 16 slots and double together when a deeper slot is needed.
 */
package unnamed;

/**
 * Result of a hit test: the modifier nodes hit, outermost first, each with its distance from the
 * pointer (negative when the pointer is inside) packed with two flags: bit 0 the hit lies in a
 * layer, bit 1 it was found through the extended touch bounds. While children are tested,
 * currentIndex is the depth of the node whose children run.
 */
public class HitTestResultCore {
    public Object[] values = new Object[16];
    public long[] distances = new long[16];
    public int size;
    public int currentIndex = -1;

    public static long pack(float distance, boolean isInLayer, boolean extended) {
        // The float's bits fill the upper 32 bits, and the left shift leaves the low 32 bits zero,
        // so the two flag bits never collide with the distance. For example, pack(-1f, true,
        // false) carries the bits of -1f on top and 1 at the bottom.
        return (long) Float.floatToRawIntBits(distance) << 32 | (isInLayer ? 1 : 0) | (extended ? 2 : 0);
    }

    /** Records a direct hit on node and runs childHitTest to record hits below it. */
    public final void hit(Object node, boolean isInLayer, Function0 childHitTest) {
        record(node, pack(-1f, isInLayer, false), childHitTest);
    }

    /** Records a hit found only through the minimum touch target, at distance from the node. */
    public final void hitInMinimumTouchTarget(Object node, float distance, boolean isInLayer, Function0 childHitTest) {
        record(node, pack(distance, isInLayer, true), childHitTest);
    }

    /**
     * Tries node as a hit after the current ones; it and its children are kept only if they come
     * closer to the pointer than the hits already found, replacing the hits below currentIndex.
     */
    public final void speculativeHit(Object node, float distance, boolean isInLayer, Function0 childHitTest) {
        int depth = currentIndex;
        int oldSize = size;
        long previousBest = bestDistance();
        // record overwrites slots past currentIndex, so copies are needed to bring back the hits
        // this attempt might replace.
        Object[] keptValues = values.clone();
        long[] keptDistances = distances.clone();
        record(node, pack(distance, isInLayer, true), childHitTest);
        // After record returns, currentIndex is back at depth, so bestDistance compares the new
        // branch with the hits below it. For example, a previous best of 5 and a new best of 3
        // keeps the branch, while a tie at 5 without the layer flag rolls it back.
        if (size > depth + 1 && isBetter(bestDistance(), previousBest)) {
            return;
        }
        values = keptValues;
        distances = keptDistances;
        size = oldSize;
    }

    private void record(Object node, long packedDistance, Function0 childHitTest) {
        int depth = currentIndex;
        currentIndex++;
        if (currentIndex >= values.length) {
            // Both arrays grow together so an index stays valid in each.
            values = java.util.Arrays.copyOf(values, values.length * 2);
            distances = java.util.Arrays.copyOf(distances, distances.length * 2);
        }
        values[currentIndex] = node;
        distances[currentIndex] = packedDistance;
        // Hits deeper than the new one belonged to another branch and are dropped.
        size = currentIndex + 1;
        childHitTest.invoke();
        // Restoring the caller's depth lets the next sibling overwrite this slot.
        currentIndex = depth;
    }

    /** Whether packed distance a is a better hit than b: closer, and a hit in a layer wins ties. */
    public static boolean isBetter(long a, long b) {
        float da = Float.intBitsToFloat((int) (a >> 32));
        float db = Float.intBitsToFloat((int) (b >> 32));
        // A NaN distance makes the values unequal but never smaller, so a NaN hit never wins.
        if (da != db) {
            return da < db;
        }
        // Only the layer bit breaks ties; the extended bit is ignored.
        return (a & 1) != 0 && (b & 1) == 0;
    }

    /** The best packed distance among the hits below currentIndex; infinite when there are none. */
    public final long bestDistance() {
        // Starts at infinity so any finite hit below currentIndex beats it; with none, infinity is
        // returned.
        long best = pack(Float.POSITIVE_INFINITY, false, false);
        for (int i = currentIndex + 1; i < size; i++) {
            if (isBetter(distances[i], best)) {
                best = distances[i];
            }
        }
        return best;
    }

    /** Whether a hit at distance through the minimum touch target would beat the hits so far. */
    public final boolean isHitInMinimumTouchTargetBetter(float distance, boolean isInLayer) {
        // With no hits below the current depth yet, any touch-target hit counts as better.
        return currentIndex + 1 >= size || isBetter(pack(distance, isInLayer, true), bestDistance());
    }
}
