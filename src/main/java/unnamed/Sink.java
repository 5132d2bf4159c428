/*
 * Contract for a byte destination; flush and close are redeclared without a throws clause, so
 * callers need not catch IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Receives bytes: write moves byteCount bytes out of the source buffer. I/O failures are thrown
 * unchecked.
 */
public interface Sink extends Closeable, Flushable {
    void write(SegmentedBuffer source, long byteCount);

    @Override
    void flush();

    Deadline timeout();

    @Override
    void close();
}
