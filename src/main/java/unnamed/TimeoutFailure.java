package unnamed;

/**
 * The connection or the socket timed out.
 */
public class TimeoutFailure extends ThrowableError {
}
