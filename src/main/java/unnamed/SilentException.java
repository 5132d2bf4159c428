/*
 * Checked exception used through one shared INSTANCE.
 */
package unnamed;

public final class SilentException extends Exception {

    public static final SilentException INSTANCE = new SilentException();

    private SilentException() {
    }

}
