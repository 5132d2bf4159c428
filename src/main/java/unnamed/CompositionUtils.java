/*
 * Helpers for a slot table that keeps groups in a flat int array, five ints per group, and anchors
 * in a list sorted by location. findInsertIndex turns the result of binarySearchAnchor into a
 * position for an existing or new anchor, and getSlotCount and setSlotCount read and write packed
 * fields of one group. requireComposition reports an error and throws PendingAd when given null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public abstract class CompositionUtils {
    public static final CompositionSlotTable requireComposition(CompositionSlotTable obj) {
        // The parameter's static type is CompositionSlotTable, so this test fails only for null.
        if (!(obj instanceof CompositionSlotTable))
            obj = null;

        if (obj == null) {
            CompositionErrorReporter.reportError("Inconsistent composition");
            throw new PendingAd();
        }
        return obj;
    }

    public static final void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static final int findInsertIndex(ArrayList<NodeKey> arrayList, int location, int slotsSize) {
        int found = binarySearchAnchor(arrayList, location, slotsSize);
        // A miss comes back as -(low + 1); for anchor locations [2, 5, 9] and location 6 the
        // search returns -3, giving insert index 2.
        return found >= 0 ? found : -(found + 1);
    }

    // Negative locations are counted from the end and are shifted by slotsSize before comparing.
    public static final int binarySearchAnchor(ArrayList<NodeKey> arrayList, int location, int slotsSize) {
        int low = 0;
        int high = arrayList.size() - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint right even if low + high overflows int.
            int mid = (low + high) >>> 1;

            int midLocation = arrayList.get(mid).location;
            if (midLocation < 0)
                midLocation += slotsSize;
            int cmp = Integer.compare(midLocation, location);
            if (cmp < 0) {
                low = mid + 1;
            } else if (cmp > 0) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return -(low + 1);
    }

    public static final int getSlotCount(int[] groups, int index) {
        // For group index 2 this reads groups[14] and adds the bit count of groups[11] shifted
        // right by 28.
        return groups[(index * 5) + 4] + Integer.bitCount(groups[(index * 5) + 1] >> 28);
    }

    public static final void setSlotCount(int[] groups, int index, int count) {
        int offset = (index * 5) + 1;
        // The mask -67108864 keeps the top six bits of the field and replaces the low 26 bits with
        // count, so count must fit in 26 bits or it spills into the kept bits.
        groups[offset] = (groups[offset] & (-67108864)) | count;
    }
}
