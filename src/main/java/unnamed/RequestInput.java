/*
 * Adds no behaviour of its own: the text and its style ranges go straight to Paragraph.
 */
package unnamed;

import java.util.List;

/** Styled text (Paragraph) under the name of the text whose layout is prefetched. */
public final class RequestInput extends Paragraph {
    public RequestInput(String text, List ranges) {
        super(text, ranges);
    }
}
