// Stand-in for com.google.api.client.repackaged.com.google.common.base.CharMatcher (Guava's
// CharMatcher as old google-http-client releases shaded it), which no registry serves in the
// version used (1.45.2 has no such package). The project's matchers subclass it.
package com.google.api.client.repackaged.com.google.common.base;

import java.util.BitSet;

/** A predicate on chars, with a description as its toString. */
public abstract class CharMatcher {
    /** Matches every char. */
    public static final CharMatcher ANY = new CharMatcher("CharMatcher.any()") {
        @Override public boolean matches(char c) { return true; }
    };
    private final String description;

    protected CharMatcher(String description) { this.description = description; }

    protected CharMatcher() { this("CharMatcher"); }

    public abstract boolean matches(char c);

    /** Matches only the given char. */
    public static CharMatcher is(char match) {
        return new CharMatcher("CharMatcher.is('\\u" + String.format("%04X", (int) match) + "')") {
            @Override public boolean matches(char c) { return c == match; }
        };
    }

    public CharMatcher negate() {
        CharMatcher self = this;
        return new CharMatcher(this + ".negate()") {
            @Override public boolean matches(char c) { return !self.matches(c); }
        };
    }

    public CharMatcher and(CharMatcher other) {
        CharMatcher self = this;
        return new CharMatcher("CharMatcher.and(" + this + ", " + other + ")") {
            @Override public boolean matches(char c) { return self.matches(c) && other.matches(c); }
        };
    }

    public CharMatcher or(CharMatcher other) {
        CharMatcher self = this;
        return new CharMatcher("CharMatcher.or(" + this + ", " + other + ")") {
            @Override public boolean matches(char c) { return self.matches(c) || other.matches(c); }
        };
    }

    /** Sets the bit of each char this matcher matches. */
    public void setBits(BitSet table) {
        for (int c = Character.MIN_VALUE; c <= Character.MAX_VALUE; c++) {
            if (matches((char) c)) table.set(c);
        }
    }

    /** The same matcher with another description. */
    public CharMatcher withToString(String description) {
        CharMatcher self = this;
        return new CharMatcher(description) {
            @Override public boolean matches(char c) { return self.matches(c); }
        };
    }

    @Override
    public String toString() { return description; }
}
