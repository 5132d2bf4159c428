/*
 * Zero-argument function singleton whose invoke reports a missing LocalGraphicsContext value and
 * then always throws instead of returning a handle.
 */
package unnamed;

public final class GraphicsContextProvider extends LambdaBase implements NoArgFunction {
    public static final GraphicsContextProvider INSTANCE = new GraphicsContextProvider();

    public GraphicsContextProvider() {
        super(0);
    }

    @Override
    public final GraphicsContextHandle invoke() {
        ContentHost.reportMissing("LocalGraphicsContext");
        throw null;
    }
}
