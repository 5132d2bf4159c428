/*
 * Static pass-through to StringConcat.concat, with the three strings in the same order.
 */
package unnamed;

/** Joins a label, a separator and a value into one text; the same as {@link StringConcat}. */
public abstract class PrefKeyJoiner {
    public static String join(String a, String b, String c) {
        return StringConcat.concat(a, b, c);
    }
}
