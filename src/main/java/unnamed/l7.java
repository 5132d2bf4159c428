package unnamed;

/**
 * Block given to a focus search: asks the found target to take focus from the captured
 * direction. A target that gives no answer counts as having taken it.
 */
public final class l7 extends Lambda implements ActionFunction3 {
    public final FocusDirection direction;

    public l7(FocusDirection direction) {
        super(1);
        this.direction = direction;
    }

    @Override
    public Object invoke(Object target) {
        Boolean taken = ((ds0) target).y0(direction.value);
        return taken == null ? Boolean.TRUE : taken;
    }
}
