/*
 * Immutable value of four font settings; fontSize uses the packed layout that TextUnitUtils
 * defines, so read it with getType and getValue rather than as a plain number.
 */
package unnamed;

/**
 * Character style of text: size (a packed text unit, unspecified for the default 14 sp), weight,
 * style (0 normal, 1 italic) and family (null for the default).
 */
public final class TextContent {
    public final long fontSize;
    public final FontWeight fontWeight;
    public final int fontStyle;
    public final FontFamily fontFamily;

    public TextContent(long fontSize, FontWeight fontWeight, int fontStyle, FontFamily fontFamily) {
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
    }
}
