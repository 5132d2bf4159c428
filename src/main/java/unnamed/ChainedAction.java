/*
 * Combines two one-argument functions into one that passes the same argument to the first and then
 * to the second, discards both results and returns Unit.INSTANCE.
 */
package unnamed;

public final class ChainedAction implements OneArgFunction
{
    public final byte kind;
    public final OneArgFunction first;
    public final OneArgFunction second;

    public ChainedAction(final OneArgFunction first, final OneArgFunction second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        // Both branches behave alike, so kind does not change what invoke does.
        switch (this.kind) {
            case 0: {
                this.first.invoke(o);
                this.second.invoke(o);
                return unit;
            }
            default: {
                this.first.invoke(o);
                this.second.invoke(o);
                return unit;
            }
        }
    }
}
