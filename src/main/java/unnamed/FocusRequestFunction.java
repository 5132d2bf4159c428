/*
 * Wraps a focus direction as a one-argument function that passes it to each FocusTargetNode's y0
 * and returns that Boolean; the Object overload casts and delegates.
 */
package unnamed;

public final class FocusRequestFunction extends Lambda implements Function1 {
    final int $focusDirection;

    public FocusRequestFunction(int focusDirection) {
        super(1);
        this.$focusDirection = focusDirection;
    }

    public final Boolean invoke(FocusTargetNode ds) {
        FocusTargetNode cn = ds;
        return cn.y0($focusDirection);
    }

    @Override
    public Object invoke(Object o) {
        return invoke((FocusTargetNode) o);
    }
}
