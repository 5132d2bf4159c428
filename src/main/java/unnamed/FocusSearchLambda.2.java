package unnamed;

public final class FocusSearchLambda extends Lambda implements ActionFunction3 {
    final int $focusDirection;

    public FocusSearchLambda(int i) {
        super(1);
        this.$focusDirection = i;
    }

    public final Boolean invoke(FocusContainer focusContainer) {
        return focusContainer.requestFocus();
    }

    @Override
    public Object invoke(Object obj) {
        return invoke((FocusContainer) obj);
    }
}
