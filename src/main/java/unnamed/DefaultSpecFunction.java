/*
 * A shared one-argument function that ignores its TransitionSegment and returns the spec
 * BaseFeature.Z builds from fixed arguments.
 */
package unnamed;

public final class DefaultSpecFunction extends AbstractLambda implements OneArgFunction {
    public static final DefaultSpecFunction INSTANCE = new DefaultSpecFunction();

    public DefaultSpecFunction() {
        super(1);
    }

    public final DefaultSpringSpec invoke(TransitionSegment input) {
        // The same fixed inputs are used on every call.
        return BaseFeature.Z(0.0f, 0.0f, null, 7);
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not a TransitionSegment throws ClassCastException.
        return invoke((TransitionSegment) arg);
    }
}
