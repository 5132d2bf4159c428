/*
 * Unchecked exception that carries either a message or a cause and passes it straight to
 * RuntimeException.
 */
package unnamed;

public class ApplicationRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 3994967097251100771L;
    
    public ApplicationRuntimeException(String message) {
        super(message);
    }

    public ApplicationRuntimeException(Throwable cause) {
        super(cause);
    }
}
