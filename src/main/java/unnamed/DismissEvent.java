/*
 * An event that carries an optional reference to the press it cancels; the no-argument form passes
 * null.
 */
package unnamed;

/** Interaction event: a press ended by cancellation (see OpenEvent). */
public final class DismissEvent extends StateEvent {
    /** The press this cancels; null when not given. */
    public final OpenEvent press;

    public DismissEvent() {
        this(null);
    }

    public DismissEvent(OpenEvent press) {
        this.press = press;
    }
}
