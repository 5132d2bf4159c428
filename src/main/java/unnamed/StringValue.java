/*
 * Wraps a String as a CharSequence, delegating length, charAt and toString to it and returning
 * subsequences as new StringValues. Equality holds only between StringValues with equal text,
 * never with a plain String, even though hashCode matches that String's hash.
 */
package unnamed;

/** A piece of text (an annotated string without annotations). */
public final class StringValue implements CharSequence {
    public final String text;

    public StringValue(String text) {
        this.text = text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public char charAt(int index) {
        return text.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        return new StringValue(text.substring(start, end));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StringValue && ((StringValue) other).text.equals(text);
    }

    @Override
    public int hashCode() {
        return text.hashCode();
    }

    @Override
    public String toString() {
        return text;
    }
}
