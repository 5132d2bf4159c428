package unnamed;

public final class DefaultSpecFunction extends fd1 implements ActionFunction3 {
    public static final DefaultSpecFunction INSTANCE = new DefaultSpecFunction();

    public DefaultSpecFunction() {
        super(1);
    }

    public final wp0 invoke(zi3 input) {
        // The input is ignored; every call returns BaseFeature.Z(0f, 0f, null, 7).
        return BaseFeature.Z(0.0f, 0.0f, null, 7);
    }

    @Override
    public Object invoke(Object arg) {
        // An argument that is not a zi3 throws ClassCastException.
        return invoke((zi3) arg);
    }
}
