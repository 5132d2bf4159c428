/*
 * Adds one static name that forwards its three arguments to BuilderText.finish.
 */
package unnamed;

/** Report builder helpers of the admin settings; see {@link BuilderText}. */
public abstract class BuilderHelpers extends BuilderText {
    public static String appendAndFinish(StringBuilder sb, String value, String end) {
        return finish(sb, value, end);
    }
}
