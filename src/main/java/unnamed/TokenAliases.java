/*
 * Exposes CornerShapes values under type-scale names and checks a fixed percentage against [0,
 * 100] when the class loads.
 */
package unnamed;

public abstract class TokenAliases {
    public static final ShapeValue shapeSmall = CornerShapes.i;
    public static final ShapeSize headlineSmall = CornerShapes.a;
    public static final ShapeSize headlineLarge = CornerShapes.c;
    public static final ShapeSize displaySmall = CornerShapes.b;
    public static final ShapeSize displayLarge = CornerShapes.e;
    public static final ShapeSize displayMedium = CornerShapes.f;
    public static final ShapeSize bodyLarge = CornerShapes.d;
    public static final ShapeSize bodySmall = CornerShapes.g;
    public static final ShapeSize bodyMedium = CornerShapes.h;

    static {

        float value = 100f;
        float PercentMin = 0f;
        float PercentMax =  100f;
        // With value 100 and bounds 0 and 100, neither comparison holds, because 100 is not above
        // 100, so loading never reaches the thrower.
        if ((value < PercentMin) || (value > PercentMax)) {
            IllegalArgumentThrower.a("The percent should be in the range of [0, 100]");
        }
    }
}
