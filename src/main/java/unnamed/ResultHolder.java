/*
 * The constructor does not check that only one of payload and error is set. intermediate starts
 * false and is the only mutable field.
 */
package unnamed;

/**
 * Response of a request: the parsed payload or the error, and whether more responses follow.
 */
public final class ResultHolder {
    public final Object payload;
    public final BaseException error;
    public boolean intermediate;

    public ResultHolder(Object payload, BaseException error) {
        this.payload = payload;
        this.error = error;
    }
}
