/*
 * A Closeable and Flushable sink whose flush and close are redeclared without a throws clause, so
 * callers need not catch IOException from them.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Combines Closeable and Flushable, so implementations fit try-with-resources.
 */
public interface TimedSink extends Closeable, Flushable {
  void r(SegmentedBuffer source, long byteCount);

  @Override
  void flush();

  Deadline a();

  @Override
  void close();
}
