/*
 * Pull-based, closeable byte source whose timeout gives the Deadline for its reads.
 */
package unnamed;

import java.io.Closeable;

/**
 * Supplies bytes: read moves up to byteCount bytes into the sink buffer and returns how many, or
 * -1 at the end. I/O failures are thrown unchecked.
 */
public interface Source extends Closeable {
    long read(SegmentedBuffer sink, long byteCount);

    Deadline timeout();

    @Override
    void close();
}
