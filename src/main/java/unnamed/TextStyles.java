/*
 * Exposes titleLarge as a constant alias for TextStyleKind.TitleLarge.
 */
package unnamed;

public class TextStyles {

    public static final TextStyleKind titleLarge = TextStyleKind.TitleLarge;

}
