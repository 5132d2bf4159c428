/*
 * Holds the text a media type was made from and its charset; toString returns that text exactly as
 * given.
 */
package unnamed;

/**
 * A media type such as "text/plain; charset=utf-8", with its charset parameter (null when none).
 */
public final class MediaType {
    private final String text;
    public final String charset;

    public MediaType(String text, String charset) {
        this.text = text;
        this.charset = charset;
    }

    @Override
    public String toString() {
        return text;
    }
}
