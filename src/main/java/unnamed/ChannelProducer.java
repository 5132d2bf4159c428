/*
 * Three entry points on one flow: plain collection, fusion into a new Producer with the given
 * context, capacity and policy, and sending into a ProducerScope.
 */
package unnamed;

/**
 * Flow that can be fused with the context, capacity and overflow policy of an operator applied
 * to it, and whose values can be sent into a producer scope.
 */
public interface ChannelProducer extends Producer {
    Object collect(EmittingFlowCollector collector, Continuation continuation);

    Producer fuse(CoroutineContext context, int capacity, BufferOverflow policy);

    Object collectTo(ProducerScope scope, Continuation continuation);
}
