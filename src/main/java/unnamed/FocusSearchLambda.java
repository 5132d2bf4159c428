/*
 * Wraps a focus direction in a one-argument function that asks the given FocusContainer to move
 * focus that way and returns its Boolean result.
 */
package unnamed;

public final class FocusSearchLambda extends LambdaBase implements OneArgFunction {
    final int $focusDirection;

    public FocusSearchLambda(final int focusDirection) {
        super(1);
        $focusDirection = focusDirection;
    }

    public final Boolean invoke(final FocusContainer focusContainer) {
        return focusContainer.moveFocus($focusDirection);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((FocusContainer) p1);
    }
}
