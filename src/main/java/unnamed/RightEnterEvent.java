package unnamed;

/** Interaction event: the component gained focus. A RightExitEvent naming it ends the focus. */
public final class RightEnterEvent extends StateEvent {
}
