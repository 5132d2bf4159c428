/*
 * A NullPointerException subtype, so any handler catching NullPointerException also catches it.
 */
package unnamed;

public class NullValueException extends NullPointerException {

    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }

}
