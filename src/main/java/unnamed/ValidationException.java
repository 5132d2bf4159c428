/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package unnamed;

/**
 * Thrown when a calendar component, property or parameter breaks a validation rule.
 */
public class ValidationException extends Exception {
    private static final long serialVersionUID = 1L;

    public ValidationException(String message) {
        super(message);
    }
}
