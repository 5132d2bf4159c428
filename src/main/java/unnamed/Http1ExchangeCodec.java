/*
 * Holds the connection's sink and a state field. Nothing here changes a after construction, so it
 * starts at 0.
 */
package unnamed;

/**
 * An HTTP/1.1 exchange on one connection: the sink (f) its messages are written to and the state
 * (a) of the exchange, 3 once a request body has been written completely.
 */
public class Http1ExchangeCodec {
    public final BufferedSink f;
    public int a;

    public Http1ExchangeCodec(BufferedSink sink) {
        this.f = sink;
    }
}
