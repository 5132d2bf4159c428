/*
 * Binary min-heap of long keys in which each inserted key gets a stable handle. keys holds heap
 * order, indexes maps a heap slot to its handle, and positions maps a handle back to its slot.
 * Unused entries of positions form a free list starting at freeHead, and swap keeps both maps in
 * step. The arrays must start non-empty, since doubling a zero length stays zero.
 */
package unnamed;

public final class IndexedHeap {
    public long[] keys;
    public int[] indexes;
    public int[] positions;
    public int size;
    public int freeHead;

    public final int insert(long key) {
        size++;
        if (size > keys.length) {
            int newCapacity = keys.length * 2;
            long[] newKeys = new long[newCapacity];
            int[] newIndexes = new int[newCapacity];
            ArrayUtil.copyLongs(keys, newKeys, 0, 0, keys.length);
            ArrayUtil.copyInts(0, 0, 14, indexes, newIndexes);
            keys = newKeys;
            indexes = newIndexes;
        }
        int index = size - 1;

        // ensure capacity
        if (freeHead >= positions.length) {
            int newCapacity = positions.length * 2;
            int[] newPositions = new int[newCapacity];
            // Each entry i is set to i+1, so a free handle links to the next one.
            for (int i = 0; i < newCapacity; i++) {
                newPositions[i] = i + 1;
            }
            ArrayUtil.copyInts(0, 0, 14, positions, newPositions);
            positions = newPositions;
        }

        // insert
        int pos = freeHead;
        // The handle is popped from the free list, and its positions entry is reused to hold the
        // key's heap slot.
        freeHead = positions[pos];
        int iPos = index;
        keys[iPos] = key;
        indexes[iPos] = pos;
        positions[pos] = iPos;

        // sift up towards the root
        while (index > 0) {
            // Parent of a zero-based slot: slot 5 gives (6>>1)-1 = 2, and slots 1 and 2 both give
            // 0.
            int parent = ((index+1) >> 1) - 1;
            // Equal keys stop the climb, so a new key never rises above an equal one.
            if (ValueUtils.compare(keys[parent], key) <= 0) {
                break;
            } else {
                swap(parent, index);
            }
            index = parent;
        }
        return pos;
    }

    public final void swap(int a, int b) {
        long[] keys = this.keys;
        int[] indices = this.indexes;
        int[] positions = this.positions;
        // swap
        long x = keys[a];
        keys[a] = keys[b];
        keys[b] = x;

        int aIndex = indices[b];
        indices[b] = indices[a];
        indices[a] = aIndex;

        positions[indices[b]] = b;
        positions[indices[a]] = a;
    }
}
