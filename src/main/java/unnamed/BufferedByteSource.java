/*
 * Declares a byte source that is also a readable NIO channel, exposing its buffered byte count
 * along with typed reads, skipping, line reads, option selection and a check that a minimum number
 * of bytes is available.
 */
package unnamed;

import java.io.EOFException;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedByteSource
extends RawByteSource,
ReadableByteChannel {
    public long bufferedSize();

    public ByteString readByteString(long byteCount);

    public String readUtf8(long byteCount) throws EOFException;

    public String readString(Charset charset);

    public byte readByte();

    public int readInt();

    public short readShort();

    public void skip(long byteCount) throws EOFException;

    public String readUtf8Line() throws EOFException;

    public int select(SelectOptions options);

    public void require(long byteCount) throws EOFException;
}
