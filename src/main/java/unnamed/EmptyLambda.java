/*
 * A one-argument function that casts its argument to MeasureReceiver, does nothing else and
 * returns UnitValue.INSTANCE; an argument of another type throws ClassCastException.
 */
package unnamed;

public final class EmptyLambda extends BaseLambda implements OneArgFunction {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((MeasureReceiver) value);
        return UnitValue.INSTANCE;
    }

    public final void invoke(MeasureReceiver scope) {}
}
