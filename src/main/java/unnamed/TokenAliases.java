package unnamed;

/**
 * Static aliases for shared shape values.
 */
public abstract class TokenAliases {
    public static final ShapeValue shapeSmall = z13.i;
    public static final ShapeSize headlineSmall = z13.a;
    public static final ShapeSize headlineLarge = z13.c;
    public static final ShapeSize displaySmall = z13.b;
    public static final ShapeSize displayLarge = z13.e;
    public static final ShapeSize displayMedium = z13.f;
    public static final ShapeSize bodyLarge = z13.d;
    public static final ShapeSize bodySmall = z13.g;
    public static final ShapeSize bodyMedium = z13.h;

    static {

        // The value is fixed at 100, which lies inside [0, 100], so this check never reports.
        float value = 100f;
        float PercentMin = 0f;
        float PercentMax =  100f;
        if ((value < PercentMin) || (value > PercentMax)) {
            Preconditions2.a("The percent should be in the range of [0, 100]");
        }
    }
}
