/*
 * Immutable pair of a colour source and a dark flag; no colours are computed here.
 */
package unnamed;

/**
 * A colour scheme of the theme: light or dark, with the source it takes its colours from (null:
 * the built-in colours).
 */
public final class ColorScheme {
    public final Object source;
    public final boolean dark;

    public ColorScheme(Object source, boolean dark) {
        this.source = source;
        this.dark = dark;
    }
}
