/*
 * Sets a shared integer default to 0 and makes a kind-0 Extractor once, when the class is first
 * initialized.
 */
package unnamed;

public abstract class ExtractorDefaults {

    /**
     * Always 0. It is assigned in the static block, so it is not a compile-time constant.
     */
    public static final int DEFAULT_INT;

    static {
        DEFAULT_INT = 0;
        new Extractor(0);
    }
}
