/*
 * A placement block that places nothing: invoking it with any scope returns Unit and leaves the
 * scope untouched.
 */
package unnamed;

/** Placement block of a layout without children (kind 2): there is nothing to place. */
public final class MeasureFlags extends Lambda implements OneArgFunction {
    public final byte kind;

    public MeasureFlags(byte kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return Unit.INSTANCE;
    }
}
