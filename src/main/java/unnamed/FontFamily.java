package unnamed;

/** Font family of a text style: the default family (DefaultFontFamily) or a generic named family (GenericFontFamily). */
public interface FontFamily {
}
