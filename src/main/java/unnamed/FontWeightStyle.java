/*
 * Holds the weight and italic flag of one font. FontInfo extends it with provider file data, and
 * FontFamilyInfo pairs it with resource ids.
 */
package unnamed;

/**
 * Weight (100 to 900, 400 regular, 700 bold) and slant of one font of a family; used to pick the
 * font that best matches a requested style (ViewHelperUtils.matchFontWeight).
 */
public class FontWeightStyle {
    public final int weight;
    public final boolean italic;

    public FontWeightStyle(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
