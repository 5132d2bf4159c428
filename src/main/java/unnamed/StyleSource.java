/*
 * Carries a single kind byte, fixed at construction, that selects which built-in style is drawn.
 */
package unnamed;

/** Which built-in style a default style draws (by kind). */
public class StyleSource {
    public final byte kind;

    public StyleSource(byte kind) {
        this.kind = kind;
    }
}
