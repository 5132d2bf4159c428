/*
 * Splits the given ranges once, at construction, into two lists by whether each range's value is a
 * SpanStyle, keeping the input order within each list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Text with styled ranges (Range of start, end and value). Ranges whose value is a paragraph
 * style (SpanStyle) are in spans, null when there are none; all other ranges are in styles.
 */
public class Paragraph {
    public final String text;
    public final ArrayList spans;
    public final List styles;

    public Paragraph(String text, List ranges) {
        this.text = text;
        ArrayList paragraphs = new ArrayList();
        ArrayList others = new ArrayList();
        for (Object range : ranges) {
            (((Range) range).value instanceof SpanStyle ? paragraphs : others).add(range);
        }
        // An empty span list becomes null, so readers must check spans for null; styles is always
        // a list, though it may be empty.
        this.spans = paragraphs.isEmpty() ? null : paragraphs;
        this.styles = others;
    }
}
