package unnamed;

/**
 * Channel flow over an upstream flow d; g gives the upstream without channel operators.
 */
public abstract class ct extends at {
    public final mq0 d;

    public ct(mq0 flow, v70 context, int capacity, jp overflow) {
        super(context, capacity, overflow);
        this.d = flow;
    }

    public abstract mq0 g();

    /** Collects the upstream directly into collector. */
    @Override
    public Object a(oq0 collector, b70 continuation) {
        Object result = d.a(collector, continuation);
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
