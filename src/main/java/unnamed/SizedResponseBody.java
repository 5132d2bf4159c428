/*
 * Routes contentLength to b() and source to e(); both overrides are final, so subclasses change
 * them only through those two methods.
 */
package unnamed;

/**
 * A response body given by its length (b) and its buffered source (e).
 */
public abstract class SizedResponseBody extends ContentBody {
    public abstract long b();

    public abstract sp e();

    @Override
    public final long contentLength() {
        return b();
    }

    @Override
    public final BufferedByteSource source() {
        return e();
    }
}
