/*
 * Only getResult must be implemented; by default matchLiteral accepts every match and keeps the
 * search going.
 */
package unnamed;

/**
 * Something that holds a result.
 */
public interface Handler2 {
    Object getResult();

    /** Told of each literal match over text[start, end); true goes on searching. */
    default boolean matchLiteral(CharSequence text, int start, int end, SpanMatchState state) {
        return true;
    }
}
