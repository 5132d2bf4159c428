/*
 * Receiving side of a channel: callers can cancel it with a cause, await a value, iterate its
 * elements or collect them into an ElementCollector.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface ReceiveSource extends ChannelBase {

    ChannelDefaults Companion = ChannelDefaults.instance;

    void cancelWith(CancellationException cause);

    Object await();

    ElementIterator iterator();

    Object collectTo(ElementCollector collector);

}
