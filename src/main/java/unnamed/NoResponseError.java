/*
 * Error type with an optional cause; both constructors defer to WrappedException.
 */
package unnamed;

public class NoResponseError extends WrappedException {

    public NoResponseError() {
    }

    public NoResponseError(Throwable th) {
        super(th);
    }
}
