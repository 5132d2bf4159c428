package unnamed;

/**
 * Exception handler under the name some callers use.
 */
public interface CoroutineExceptionHandler extends ExceptionHandler {
}
