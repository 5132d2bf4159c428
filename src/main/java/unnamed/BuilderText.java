/*
 * Changes the builder it is given: value and then end go on its end, and the whole text it then
 * holds is returned.
 */
package unnamed;

/** Appends the last two parts of a mail body and returns the whole text. */
public abstract class BuilderText {
    public static String finish(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }
}
