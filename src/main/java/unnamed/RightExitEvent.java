/*
 * Keeps the enter event it closes, so the two events can be matched as a pair.
 */
package unnamed;

/** Interaction event: the component lost the focus that {@link #enter} reported. */
public final class RightExitEvent extends StateEvent {
    public final RightEnterEvent enter;

    public RightExitEvent(RightEnterEvent enter) {
        this.enter = enter;
    }
}
