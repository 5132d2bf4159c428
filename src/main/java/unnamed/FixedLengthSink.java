/*
 * Wraps a Sink to enforce a declared body length, where -1 means no limit. Writes pass through
 * until they would exceed the length, and close fails unless the length was met exactly. Delegate
 * IOExceptions, and the close itself, are reported once to the Exchange through bodyComplete, and
 * the returned exception is rethrown unchecked.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSink implements Sink {
    public final Sink delegate;
    public final Exchange call;
    public final long expectedLength;
    /**
     * Counts only bytes the delegate accepted, because it grows after a write returns.
     */
    public long bytesWritten;
    public boolean closed;
    public boolean reportedError;

    @Override
	public final Deadline timeout() {
        return this.delegate.timeout();
    }

    public final void closeDelegate() {
        this.delegate.close();
    }

    /**
     * Only the first call reports to the exchange; later calls return their argument unchanged.
     */
    public final IOException handleException(IOException e) {
        if (this.reportedError) {
            return e;
        } else {
            this.reportedError = true;
            return this.call.bodyComplete(false, true, e);
        }
    }

    @Override
	public final void close() {
        // The closed flag makes a second close do nothing.
        if (!this.closed) {
        	this.closed = true;
            long expectedLength2 = this.expectedLength;
            // Example: expected 100 but 60 written throws before the delegate is closed, so the
            // delegate stays open.
            if (expectedLength2 != -1 && this.bytesWritten != expectedLength2) {
                throw sneakyThrow(new ProtocolException("unexpected end of stream"));
            }
            try {
                closeDelegate();
            } catch (Exception t) {
                if (t instanceof IOException) {
                    throw sneakyThrow(handleException((IOException) t));
                }
                throw t;
            }
            // A null exception reports normal completion, unless an error was already reported.
            handleException(null);
        }
    }

    public final void flushDelegate() {
        this.delegate.flush();
    }

    @Override
	public final void flush() {
        try {
            flushDelegate();
        } catch (Exception t) {
            if (t instanceof IOException) {
                throw sneakyThrow(handleException((IOException) t));
            }
            throw t;
        }
    }

    @Override
    public final void write(SegmentedBuffer source, long byteCount) {

        if (this.closed) {
        	// Writes after close are logged and dropped instead of thrown.
        	ErrorLogger.logError("closed");
        	return;
        }
        long j = this.expectedLength;
        // Example: expected 10, 8 written, writing 5 fails with "expected 10 bytes but received
        // 13" and nothing reaches the delegate.
        if (j == -1 || this.bytesWritten + byteCount <= j) {
            try {
                this.delegate.write(source, byteCount);
                this.bytesWritten += byteCount;
                return;
            } catch (Exception t) {
                if (t instanceof IOException) {
                    throw sneakyThrow(handleException((IOException) t));
                }
                throw t;
            }
        } else {
            StringBuilder innerStringBuilder = new StringBuilder();
            innerStringBuilder.append("expected ");
            innerStringBuilder.append(j);
            innerStringBuilder.append(" bytes but received ");
            innerStringBuilder.append(this.bytesWritten + byteCount);
            throw sneakyThrow(new ProtocolException(innerStringBuilder.toString()));
        }
    }

    @Override
	public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getClass().getSimpleName());
        stringBuilder.append('(');
        stringBuilder.append(this.delegate);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }

    public FixedLengthSink(Exchange call, Sink delegate, long expectedLength) {
        this.call = call;
        this.delegate = delegate;
        this.expectedLength = expectedLength;
    }

    // Rethrows a checked exception that the Sink methods do not declare.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
