/*
 * Holder of one shared UTF-8 charset constant; its private constructor prevents instances.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** The charsets the text decoders use: a is UTF-8. */
public final class TextCharsets {
    public static final Charset a = StandardCharsets.UTF_8;

    private TextCharsets() {
    }
}
