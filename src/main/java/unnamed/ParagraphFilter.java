/*
 * Returns a boxed Boolean that is true for ranges whose value is not a SpanStyle, the same split
 * that Paragraph uses for styles.
 */
package unnamed;

/** Predicate over styled ranges; kind 0 keeps the ranges that are not paragraph styles. */
public final class ParagraphFilter implements Function1 {
    public final byte kind;

    public ParagraphFilter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object range) {
        return !(((Range) range).value instanceof SpanStyle);
    }
}
