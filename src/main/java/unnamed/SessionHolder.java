/*
 * Mutable slot for the current Session; it stays null until something assigns it.
 */
package unnamed;

/** Holds the current session; disposal ends it. */
public class SessionHolder {
    public Session session;
}
