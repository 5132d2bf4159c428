/*
 * Adds one string helper to EditorHelper; appendAll chains four appends.
 */
package unnamed;

/** Helpers of the admin settings; see {@link EditorHelper} for putStrings. */
public abstract class CommonHelpers extends EditorHelper {
    /** Appends the four parts in order. */
    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        // A null part appends "null", as StringBuilder does.
        sb.append(a).append(b).append(c).append(d);
    }
}
