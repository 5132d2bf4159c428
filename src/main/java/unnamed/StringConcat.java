/*
 * Uses Java string concatenation, so a null argument appears as the text "null".
 */
package unnamed;

/** Joins three strings, e.g. a date, " " and a time. */
public abstract class StringConcat {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
