/*
 * Default provider for LocalHapticFeedback that reports it as missing; invoke never returns a
 * handler, because throw null raises a NullPointerException if reportMissing returns.
 */
package unnamed;

public final class DefaultHapticFeedback extends AbstractLambda implements LambdaFunction0 {
    public static final DefaultHapticFeedback INSTANCE = new DefaultHapticFeedback();

    public DefaultHapticFeedback() {
        super(0);
    }

    @Override
    public final HapticFeedbackHandler invoke() {
        ContentHost.reportMissing("LocalHapticFeedback");
        throw null;
    }
}
