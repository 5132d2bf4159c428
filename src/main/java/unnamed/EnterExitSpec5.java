package unnamed;

/** Transition spec of the transform origin of an enter/exit scale: the default spring. */
public final class EnterExitSpec5 implements Function1 {
    public static final EnterExitSpec5 INSTANCE = new EnterExitSpec5();

    @Override
    public Object invoke(Object segment) {
        return EnterExitSpec.DEFAULT_SPRING;
    }
}
