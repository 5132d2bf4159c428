/*
 * Holds a platform family name; toString returns it unchanged, so "serif" prints as serif.
 */
package unnamed;

/** Generic font family known to the platform by name (sans-serif, serif, monospace ...). */
public final class GenericFontFamily extends BillingOptions implements FontFamily {
    public final String name;

    public GenericFontFamily(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
