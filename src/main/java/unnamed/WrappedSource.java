/*
 * Puts two kinds of source behind Source, chosen by kind. For kind 0, primary is a
 * TimeoutSocketSink that serves as the timeout, and delegate is another WrappedSource. Each read
 * or close then runs between enter and exit, and an IOException thrown after the timeout fired
 * becomes the sink's timeout exception. For every other kind, primary is an InputStream and
 * delegate a Deadline, checked before each read, and bytes go straight into the buffer's writable
 * segment. Checked exceptions leave through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class WrappedSource implements Source {
    public final Object delegate;
    /**
     * Fixes at construction how primary and delegate are cast in every method; mismatched types
     * surface as ClassCastException on first use.
     */
    public final byte kind;
    public final Object primary;

    public WrappedSource(Object primary, Object obj, byte b) {
        this.kind = b;
        this.primary = primary;
        this.delegate = obj;
    }

    @Override
    public final Deadline timeout() {
        switch (this.kind) {
            case 0:
                return (TimeoutSocketSink) this.primary;
            default:
                return (Deadline) this.delegate;
        }
    }

    @Override
    public final void close() {
        try {
            switch (this.kind) {
                case 0: {
                    TimeoutSocketSink timeoutSocketSink = (TimeoutSocketSink) this.primary;
                    // enter comes before the delegate call, and exit then runs exactly once: with
                    // false when the call threw, with true after it returned.
                    timeoutSocketSink.enter();
                    try {
                        try {
                            ((WrappedSource) this.delegate).close();
                        } catch (Throwable e) {
                            // Only an IOException raised once the sink reports a timeout is
                            // converted; other throwables, and IOExceptions before expiry, pass
                            // through unchanged.
                            if (e instanceof IOException && timeoutSocketSink.isTimedOut()) {
                                throw timeoutSocketSink.newTimeoutException((IOException) e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        timeoutSocketSink.exit(false);
                        throw th;
                    }
                    timeoutSocketSink.exit(true);
                    return;
                }
                default:
                    ((InputStream) this.primary).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long read(SegmentedBuffer byteBuffer2, long j) {
        try {
            switch (this.kind) {
                case 0: {
                    TimeoutSocketSink timeoutSocketSink = (TimeoutSocketSink) this.primary;
                    timeoutSocketSink.enter();
                    long read;
                    try {
                        try {
                            read = ((WrappedSource) this.delegate).read(byteBuffer2, j);
                        } catch (Throwable e) {
                            if (e instanceof IOException && timeoutSocketSink.isTimedOut()) {
                                throw timeoutSocketSink.newTimeoutException((IOException) e);
                            }
                            throw e;
                        }
                    } catch (Throwable th) {
                        timeoutSocketSink.exit(false);
                        throw th;
                    }
                    timeoutSocketSink.exit(true);
                    return read;
                }
                default:
                    try {
                        ((Deadline) this.delegate).throwIfReached();
                        Segment writableSegment = byteBuffer2.writableSegment(1);
                        // The read is capped at 8192 minus the segment's limit; with limit 8000
                        // and j 1000 it asks for at most 192 bytes into data starting at offset
                        // 8000.
                        int read2 = ((InputStream) this.primary).read(writableSegment.data, writableSegment.limit, (int) Math.min(j, 8192 - writableSegment.limit));
                        // At end of stream -1 is returned before the segment or buffer size
                        // changes.
                        if (read2 == -1) {
                            return -1L;
                        }
                        // Both the segment limit and the buffer size grow by the same count, so
                        // the buffer's total stays equal to the sum of its segments.
                        writableSegment.limit += read2;
                        byteBuffer2.size += read2;
                        return read2;
                    } catch (AssertionError e2) {
                        // An AssertionError with no cause is rethrown as is. One with a cause
                        // becomes an IOException only if its message contains "getsockname
                        // failed", and a null message counts as empty, so it is rethrown.
                        if (e2.getCause() == null) {
                            throw e2;
                        }
                        String message = e2.getMessage();
                        if (message == null) {
                            message = "";
                        }
                        if (StringSearchUtils.contains(message, "getsockname failed")) {
                            throw new IOException(e2);
                        }
                        throw e2;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder("AsyncTimeout.source(");
                sb.append((WrappedSource) this.delegate);
                sb.append(")");
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("source(");
                sb2.append((InputStream) this.primary);
                sb2.append(")");
                return sb2.toString();
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The throw always leaves the method, so the RuntimeException return type is never
        // produced; it lets callers write "throw sneakyThrow(...)" so the code after the call
        // counts as ending.
        throw (T) thrown;
    }
}
