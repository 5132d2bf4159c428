package unnamed;

import java.io.OutputStream;

/** An {@link OutputStream} that counts the number of bytes written.  */
public final class ByteCountingStream extends OutputStream {
  public long byteCount;
  @Override public void write(int b) {
    byteCount++;
  }

  /**
   * Adds len only; the bytes themselves are discarded.
   */
  @Override public void write(byte[] b, int off, int len) {
    byteCount += len;
  }
}
