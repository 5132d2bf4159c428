package unnamed;

/**
 * Exception handler under the name some callers use.
 */
public interface us0 extends ExceptionHandler {
}
