/*
 * concatFour sizes the builder to the summed lengths, so no append has to grow it; a null argument
 * throws NullPointerException at length().
 */
package unnamed;

/** String joining helpers. */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static String concatFour(String a, String b, String c, String d) {
        return new StringBuilder(a.length() + b.length() + c.length() + d.length()).append(a).append(b).append(c).append(d).toString();
    }
}
