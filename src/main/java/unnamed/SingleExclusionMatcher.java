package unnamed;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

import java.util.BitSet;

public final class SingleExclusionMatcher extends NamedCharMatcher {
    public final char excludedChar;

    public SingleExclusionMatcher(final String s, final char excludedChar) {
        super(s);
        this.excludedChar = excludedChar;
    }

    @Override
    public CharMatcher and(final CharMatcher charMatcher) {
        if (charMatcher.matches(this.excludedChar)) {
            return super.and(charMatcher);
        }
        return charMatcher;
    }

    @Override
    public boolean matches(final char c) {
        return c != this.excludedChar;
    }

    @Override
    public CharMatcher negate() {
        return CharMatcher.is(this.excludedChar);
    }

    @Override
    public CharMatcher or(final CharMatcher charMatcher) {
        final char excludedChar = this.excludedChar;
        if (charMatcher.matches(excludedChar)) {
            return CharMatcher.ANY;
        }
        return this;
    }

    @Override
    public void setBits(final BitSet bitSet) {
        final char excludedChar = this.excludedChar;
        // every char except the excluded one
        bitSet.set(0, (int) excludedChar);
        bitSet.set(excludedChar + '\u0001', 65536);
    }
}
