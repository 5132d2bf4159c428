/*
 * Subclasses supply g, while a collects straight from d without going through a channel.
 */
package unnamed;

/**
 * Channel flow over an upstream flow d; g gives the upstream without channel operators.
 */
public abstract class ChannelFlowOperator extends at {
    public final Flow d;

    public ChannelFlowOperator(Flow flow, CoroutineContextType context, int capacity, jp overflow) {
        super(context, capacity, overflow);
        this.d = flow;
    }

    public abstract Flow g();

    /** Collects the upstream directly into collector. */
    @Override
    public Object a(FlowValueCollector collector, FlowContinuation continuation) {
        Object result = d.a(collector, continuation);
        // Passes the suspension marker through so the caller suspends too; any other upstream
        // result is reported as Unit.INSTANCE.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
