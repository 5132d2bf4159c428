/*
 * Looks up int keys by probing eight-slot groups of control bytes. The key is mixed into a hash
 * whose low seven bits form a tag and whose remaining bits pick the starting slot. Slots whose tag
 * matches are confirmed against keys. containsKey and get share this probe, while equals, hashCode
 * and toString scan ctrl group by group and treat a byte below 128 as an occupied slot. The probe
 * always reads ctrl[slot + 1], so ctrl needs one more long after the one holding slot mask.
 */
package unnamed;

/** Open-addressing map from int keys to values, with control bytes kept in groups of eight. */
public abstract class IntKeyHashMapBase {
    /**
     * keys and values are parallel arrays indexed by slot; slot i's control byte is byte i & 7 of
     * ctrl[i >> 3].
     */
    public int[] keys;
    public Object[] values;
    public long[] ctrl;
    public int size;
    public int mask;

    public final boolean containsKey(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        hash = hash ^ hash << 16;
        final int h2 = hash & 0x7f;
        final int mask = this.mask;
        int probeOffset = hash >>> 7 & mask;
        int probeIndex = 0;
        while (true) {
            final long[] ctrl = this.ctrl;
            // slot picks the long holding probeOffset's byte, and shift is that byte's bit offset.
            // When shift is 0, the ctrl[slot + 1] term is masked to zero, since -(long) 0 >> 63 is
            // 0.
            int slot = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            // Reads eight control bytes starting at probeOffset, across two longs if needed.
            long group = ((ctrl[slot + 1] << (64 - shift)) & (-(long) shift >> 63)) | (ctrl[slot] >>> shift);
            long m = h2 * 0x0101010101010101L ^ group;
            // Bytes equal to the tag become zero after the XOR, and this expression sets the high
            // bit of each zero byte; with a tag of 0x25, a group byte 0x25 turns into 0x00 and is
            // flagged. A flagged byte that is not a real match does no harm, because keys[index]
            // is still compared.
            long matches = ~m & (m - 0x0101010101010101L) & 0x8080808080808080L;
            while (matches != 0L) {
                // Trailing zeros divided by eight give the byte position within the group, which
                // is then added to the probe start.
                int index = ((Long.numberOfTrailingZeros(matches) >> 3) + probeOffset) & mask;
                if (keys[index] == key) return true;
                matches &= matches - 1L;
            }
            // An empty slot in the group ends the probe sequence.
            if ((group & (~group << 6) & 0x8080808080808080L) != 0L) return false;
            probeIndex += 8;
            // The step grows by eight each round, so from offset 5 the probe visits 13, 29 and 53,
            // each taken modulo mask + 1.
            probeOffset = (probeOffset + probeIndex) & mask;
        }
    }

    /**
     * Uses the same probe as containsKey; a null result means either no entry or an entry whose
     * value is null.
     */
    public final Object get(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        hash = hash ^ hash << 16;
        final int h2 = hash & 0x7f;
        final int mask = this.mask;
        int probeOffset = hash >>> 7 & mask;
        int probeIndex = 0;
        while (true) {
            final long[] ctrl = this.ctrl;
            int slot = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            // Reads eight control bytes starting at probeOffset, across two longs if needed.
            long group = ((ctrl[slot + 1] << (64 - shift)) & (-(long) shift >> 63)) | (ctrl[slot] >>> shift);
            long m = h2 * 0x0101010101010101L ^ group;
            long matches = ~m & (m - 0x0101010101010101L) & 0x8080808080808080L;
            while (matches != 0L) {
                int index = ((Long.numberOfTrailingZeros(matches) >> 3) + probeOffset) & mask;
                if (keys[index] == key) return values[index];
                matches &= matches - 1L;
            }
            // An empty slot in the group ends the probe sequence.
            if ((group & (~group << 6) & 0x8080808080808080L) != 0L) return null;
            probeIndex += 8;
            probeOffset = (probeOffset + probeIndex) & mask;
        }
    }

    /**
     * Two maps are equal when their sizes match and every occupied slot of this map finds an equal
     * value under the same key in the other map; slot layout does not matter.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof IntKeyHashMapBase)) return false;

        final IntKeyHashMapBase other = (IntKeyHashMapBase) o;
        if (other.size != this.size) return false;

        final int[] keys = this.keys;
        final Object[] values = this.values;
        final long[] ctrl = this.ctrl;

        for (int g = 0,  gMaxI = ctrl.length - 2; g <= gMaxI; g++) {
            long g_ctrl = ctrl[g];

            // Skip groups in which no slot is occupied.
            if (((~g_ctrl << 7) & g_ctrl & 0x8080_8080_8080_8080L)
                    == 0x8080_8080_8080_8080L) continue;

            final int endI;
            if (g == gMaxI) {
                // This branch runs only when g equals gMaxI, so g - gMaxI is 0, ~0 is -1 and -1
                // >>> 31 is 1. That gives endI = 7, so the last scanned group stops after its
                // first seven bytes.
                endI = 8 - (~(g - gMaxI) >>> 31);
            } else {
                endI = 8;
            }

            for (int i = 0; i < endI; i++, g_ctrl >>= 8) {
                long all = g_ctrl & 0xFFL;
                // Bytes of 128 or more have the high bit set and hold no entry.
                if (all >= 128) continue;

                int index = (g << 3) + (i);
                int key = keys[index];
                Object value = values[index];
                if (value == null) {
                    // get alone cannot tell a null value from a missing key, so containsKey
                    // confirms that the key is present.
                    if (other.get(key) != null || !other.containsKey(key)) return false;
                } else {
                    if (!value.equals(other.get(key))) return false;
                }
            }
            if (endI != 8) break;
        }

        return true;
    }

    /**
     * Sums key hash XOR value hash over the occupied slots, so the result does not depend on slot
     * order; a null value adds 0.
     */
    @Override
    public final int hashCode() {
        int result = 0;
        final int[] keys = this.keys;
        final Object[] values = this.values;
        final long[] ctrl = this.ctrl;

        for (int g = 0, gMaxI = ctrl.length - 2; g <= gMaxI; g++) {
            long g_ctrl = ctrl[g];

            // Skip groups in which no slot is occupied.
            if (((~g_ctrl << 7) & g_ctrl & 0x8080_8080_8080_8080L)
                    == 0x8080_8080_8080_8080L) continue;

            final int endI;
            if (g == gMaxI) {
                endI = 8 - (~(g - gMaxI) >>> 31);
            } else {
                endI = 8;
            }
            for (int i = 0; i < endI; i++, g_ctrl >>= 8) {
                long all = g_ctrl & 0xFFL;
                if (all >= 128) continue;

                int index = (g << 3) + (i);

                int key = keys[index];
                Object value = values[index];

                result += Integer.hashCode(key) ^ (value == null ? 0 : value.hashCode());
            }
            if (endI != 8) break;
        }

        return result;
    }

    @Override
    public final String toString() {
        if (size == 0) return "{}";
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        int added = 0;

        final int[] keys = this.keys;
        final Object[] values = this.values;
        final long[] ctrl = this.ctrl;

        for (int g = 0, gMaxI = ctrl.length - 2; g <= gMaxI; g++) {
            long g_ctrl = ctrl[g];

            // Skip groups in which no slot is occupied.
            if (((~g_ctrl << 7) & g_ctrl & 0x8080_8080_8080_8080L)
                    == 0x8080_8080_8080_8080L) continue;

            final int endI;
            if (g == gMaxI) {
                endI = 8 - (~(g - gMaxI) >>> 31);
            } else {
                endI = 8;
            }
            for (int i = 0; i < endI; i++, g_ctrl >>= 8) {
                long all = g_ctrl & 0xFFL;
                if (all >= 128) continue;

                int index = (g << 3) + (i);

                int key = keys[index];
                Object value = values[index];

                sb.append(key);
                sb.append('=');
                // A map stored as its own value prints as (this) instead of recursing into
                // toString.
                sb.append(value == this ? "(this)" : value);
                added++;
                // The separator is added only while fewer than size entries have been written, so
                // there is no trailing comma; this relies on size matching the number of occupied
                // slots.
                if (added < size) sb.append(", ");
            }
            if (endI != 8) break;
        }
        return sb.append('}').toString();
    }
}
