package unnamed;

public abstract class TextStyles {

    public static final TextStyleKind titleLarge = TextStyleKind.TitleLarge;

}
