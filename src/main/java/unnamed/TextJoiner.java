/*
 * Static joiners: plain three-part concatenation, or String.join over a list with an optional
 * prefix.
 */
package unnamed;

import java.util.List;

/** Joins texts: three parts in a row, or a list with a separator. */
public abstract class TextJoiner {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Joins the parts with separator, after prefix when one is given. defaultsMask is the mask of
     * arguments left at their defaults by the calling code (62: only the separator given); it
     * changes nothing here.
     */
    public static String join(List<String> parts, String separator, String prefix, int defaultsMask) {
        // String.join puts the separator only between parts: parts [a, b] with separator "-" give
        // a-b.
        String joined = String.join(separator, parts);
        // A null prefix means no prefix; prefix "x" with a-b gives xa-b.
        return prefix == null ? joined : prefix + joined;
    }
}
