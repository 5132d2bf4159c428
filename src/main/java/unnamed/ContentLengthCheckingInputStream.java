/*
 * Wraps an input stream, counts every byte it returns, and at end of stream compares that count
 * with the response's Content-Length. A shorter body raises an IOException instead of a silent end
 * of stream, unless the length is unknown (-1) or nothing was read.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentLengthCheckingInputStream extends FilterInputStream {
    public final ConnectionResponse response;
    /**
     * Running total over all reads; it is never reset.
     */
    public long bytesRead;

    public ContentLengthCheckingInputStream(ConnectionResponse response, InputStream delegate) {
        super(delegate);
        this.response = response;
        this.bytesRead = 0L;
    }

    @Override
    public final int read() throws IOException {
        int result = in.read();
        if (result == -1) {
            verifyContentLength();
        } else {
            bytesRead++;
        }
        return result;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        // This local shadows the field; the running total is updated through this.bytesRead.
        int bytesRead = in.read(buffer, offset, length);
        if (bytesRead == -1) {
            verifyContentLength();
        } else {
            this.bytesRead += bytesRead;
        }
        return bytesRead;
    }

    public final void verifyContentLength() throws IOException {
        long contentLength = response.getContentLength();
        // Example: Content-Length 100 and 60 bytes read before -1 throws; 0 bytes read or 100 read
        // passes.
        if (contentLength != -1 && bytesRead != 0 && bytesRead < contentLength) {
            throw new IOException(
                    "Connection closed prematurely: bytesRead = " + bytesRead
                            + ", Content-Length = " + contentLength);
        }
    }
}
