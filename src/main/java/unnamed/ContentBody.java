/*
 * Abstract body whose subclasses supply a length and a BufferedByteSource; readString decodes the
 * whole source into text, and close closes it. The charset is the media type's charset when
 * present and valid, otherwise UTF-8. Bounds.bomAwareCharset may replace that charset based on a
 * byte-order mark in the source.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class ContentBody implements Closeable {
    /**
     * The default null makes readString decode as UTF-8.
     */
    public MediaType getMediaType() {
        return null;
    }

    public abstract long contentLength();

    public abstract BufferedByteSource source();

    @Override
    public void close() {
        Bounds.closeSource(source());
    }

    public String readString() {
        try {
            BufferedByteSource source = source();
            String readString;
            try {
                MediaType contentType = getMediaType();
                Charset charset;
                if (contentType != null) {
                    charset = Charsets.UTF_8;
                    // Charset.forName signals illegal or unsupported names with
                    // IllegalArgumentException subtypes, and catching them leaves UTF-8 in place.
                    try {
                        String mediaTypeCharset = contentType.charset;
                        if (mediaTypeCharset != null) {
                            charset = Charset.forName(mediaTypeCharset);
                        }
                    } catch (IllegalArgumentException unused) {
                    }
                    if (charset == null) {
                        charset = Charsets.UTF_8;
                    }
                } else {
                    charset = Charsets.UTF_8;
                }
                readString = source.readString(Bounds.bomAwareCharset(source, charset));
            } catch (Throwable th) {
                // closes the source, attaching any close failure to the original one
                try {
                    throw th;
                } finally {
                    EmptyState.closeSuppressed(source, th);
                }
            }
            // Reached only on success; the failure path closes the source through closeSuppressed.
            source.close();
            return readString;
        } catch (Throwable undeclared) {
            // Checked exceptions such as IOException propagate unchanged rather than wrapped.
            throw rethrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
