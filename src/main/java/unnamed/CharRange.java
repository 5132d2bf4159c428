/*
 * Matches characters in the inclusive span from start to end, and can mark that same span in a
 * BitSet.
 */
package unnamed;

import java.util.BitSet;

/**
 * A matcher that considers whether a character is between two characters inclusive.
 */
public final class CharRange extends NamedCharMatcher
{
    public final char end;
    public final char start;

    public CharRange(final String s, final char start, final char end) {
        super(s);
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean matches(final char c) {
        return this.start <= c && c <= this.end;
    }

    @Override
    public final void setBits(final BitSet set) {
        if (this.start <= this.end) {
            // BitSet.set takes an exclusive upper bound, hence end + 1; for start 'a' and end 'c',
            // bits 97 to 99 are set, and a reversed range sets none.
            set.set((int)this.start, (int)this.end + 1);
        }
    }
}
