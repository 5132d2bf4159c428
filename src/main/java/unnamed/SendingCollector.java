/*
 * Bridges a flow collector to a channel, sending each emitted value on.
 */
package unnamed;

/**
 * Collector that sends every value into a producer scope's channel.
 */
public final class SendingCollector implements EmittingFlowCollector {
    public final ProducerScope channel;

    public SendingCollector(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object result = channel.send(value, continuation);
        // A suspended send passes the suspension marker up; any other result is reported as Unit.
        return result == SuspendState.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
