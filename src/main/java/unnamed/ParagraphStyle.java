package unnamed;

/** Font family resolver: turns a family, weight and style into a typeface. */
public interface ParagraphStyle {
    /** style is 0 normal or 1 italic; synthesis allows faking bold or italic. Null when loading failed. */
    ResolvedTypeface b(FontFamily family, FontWeight weight, int style, int synthesis);
}
