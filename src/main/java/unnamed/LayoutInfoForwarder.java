/*
 * Adapts a MulticastConsumer to Function1: invoke casts its argument to WindowLayoutInfo, forwards
 * it and returns Unit.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

/**
 * Passes each window layout the extensions report to the consumer that shares it among a
 * context's listeners.
 */
public final class LayoutInfoForwarder implements Function1 {
    public final MulticastConsumer consumer;

    public LayoutInfoForwarder(MulticastConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public Object invoke(Object info) {
        // A value of any other type fails the cast here with ClassCastException before it reaches
        // the consumer.
        consumer.accept((WindowLayoutInfo) info);
        return Unit.INSTANCE;
    }
}
