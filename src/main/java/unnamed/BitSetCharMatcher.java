/*
 * Tests a char's bit in a stored BitSet and ORs all its bits into a caller's table.
 */
package unnamed;

import java.util.BitSet;

public final class BitSetCharMatcher extends NamedMatcher {
    public final BitSet bits;

    public BitSetCharMatcher(BitSet bitSet, String description) {
        super(description);
        int logicalLength = bitSet.length();
        int arraySize = logicalLength + 64;
        // Clones when storage exceeds the highest set bit by over 64: length 10 and size 128 give
        // 74 < 128.
        if (arraySize < bitSet.size()) {
            BitSet copy = (BitSet) bitSet.clone();
            bitSet = copy;
        }
        this.bits = bitSet;
    }

    @Override
    public final boolean matches(char c) {
        return this.bits.get(c);
    }

    @Override
    public final void setBits(BitSet table) {
        table.or(this.bits);
    }
}
