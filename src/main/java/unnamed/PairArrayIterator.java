/*
 * Iterates a flat array of alternating keys and values, advancing index by two per call.
 */
package unnamed;

public final class PairArrayIterator extends BaseArrayIterator {
    // 0 yields key/value entries, 1 yields keys, anything else yields values
    public final byte kind;

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                int i = this.index;
                this.index = i + 2;
                Object[] objArr = this.array;
                // Over [k0, v0, k1, v1] from index 0, the first call returns entry (k0, v0) and
                // leaves index at 2.
                return new ReadOnlyMapEntry(objArr[i], objArr[i + 1], (byte) 0);
            case 1:
                int i2 = this.index;
                this.index = i2 + 2;
                return this.array[i2];
            default:
                int i3 = this.index;
                this.index = i3 + 2;
                return this.array[i3 + 1];
        }
    }

    public PairArrayIterator(byte b) {
        this.kind = b;
    }
}
