/*
 * Receives a ThrowableError through a single onResult callback.
 */
package unnamed;

public interface ResultCallback3 {

    void onResult(ThrowableError throwableError);
}
