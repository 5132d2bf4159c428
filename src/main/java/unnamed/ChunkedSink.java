/*
 * Writes an HTTP/1.1 body in chunked transfer encoding through the codec's buffered sink. Each
 * write becomes one chunk, and close ends the body and sets the codec's state.
 */
package unnamed;

public final class ChunkedSink implements TimedSink {
    public final Http1ExchangeCodec connection;
    public boolean closed;
    public final ForwardingDeadline timeout;


    public ChunkedSink(Http1ExchangeCodec connection) {
        this.connection = connection;
        this.timeout = new ForwardingDeadline(connection.f.a());
    }

    @Override
    public final Deadline a() {
        return this.timeout;
    }

    @Override
    public final synchronized void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        // terminating zero-length chunk
        this.connection.f.o("0\r\n\r\n");
        // Detaches the deadline the wrapper was forwarding to by putting Deadline.d in its place,
        // then calls a() and b() on the detached one.
        ForwardingDeadline forwardingTimeout = this.timeout;
        Deadline deadline = forwardingTimeout.e;
        forwardingTimeout.e = Deadline.d;
        deadline.a();
        deadline.b();
        connection.a = 3;
    }

    @Override
    public final synchronized void flush() {
        if (this.closed) {
            return;
        }
        this.connection.f.flush();
    }

    @Override
    public final void r(SegmentedBuffer source, long byteCount) {
        BufferedSink sink = this.connection.f;
        if (!this.closed) {
            // A zero-length chunk would end the body, so empty writes are dropped.
            if (byteCount == 0L) {
                return;
            }

            // Frame order is the length line written by s, CRLF, the payload, then CRLF; a 5-byte
            // write becomes size line, CRLF, five bytes, CRLF.
            sink.s(byteCount);
            sink.o("\r\n");
            sink.r(source, byteCount);
            sink.o("\r\n");
            return;
        }
        // After close, nothing is written and "closed" is passed to Assertions.t.
        Assertions.t("closed");
    }


}
