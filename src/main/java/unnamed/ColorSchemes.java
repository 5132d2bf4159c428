package unnamed;

public abstract class ColorSchemes {

    public static final ColorScheme DEFAULT_LIGHT = new ColorScheme(null, false);
    public static final ColorScheme DEFAULT_DARK = new ColorScheme(null, true);

    public static final ColorScheme LIGHT = new ColorScheme(ImageResponseParser.DEFAULT_PARSER, false);
    public static final ColorScheme DARK = new ColorScheme(ImageResponseParser.DEFAULT_PARSER, true);

}
