package unnamed;

public abstract class ThemeColors {
    public static final CubicEasing accentColor = new CubicEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final EmptyResponseListener motionEasing;
    public static final CubicEasing darkColor;

    static {
        // Built and discarded; only the three static fields keep a reference.
        new CubicEasing(0.0f, 0.0f, 0.2f, 1.0f);
        darkColor = new CubicEasing(0.4f, 0.0f, 1.0f, 1.0f);
        motionEasing = new EmptyResponseListener();
    }
}
