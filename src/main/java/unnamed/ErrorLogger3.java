package unnamed;

/**
 * TODO
 */
public final class ErrorLogger3 {
    private ErrorLogger3() {
    }
}
