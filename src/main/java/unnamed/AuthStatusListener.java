/*
 * Single-method callback; the outcome arrives only as text, never as a code.
 */
package unnamed;

/** Told the outcome of an account check or verification, as a status text. */
public interface AuthStatusListener {
    void onStatus(String status);
}
