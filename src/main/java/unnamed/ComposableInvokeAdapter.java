package unnamed;

public final class ComposableInvokeAdapter extends j4 implements BinaryOperation {
    public ComposableInvokeAdapter(Object receiver) {
        super(2, receiver, ComposerContent.class, "invoke", "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed to int; a non-Number throws ClassCastException. Always
        // returns UnitSingleton.a.
        invoke((ContinuationState) obj, ((Number) obj2).intValue());
        return UnitSingleton.a;
    }

    public final void invoke(ContinuationState continuationState, int i) {
        ((ComposerContent) this.receiver).compose(continuationState, i);
    }
}
