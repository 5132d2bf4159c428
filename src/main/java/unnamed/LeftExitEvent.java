package unnamed;

/** Interaction event: the pointer stopped hovering over the component. */
public final class LeftExitEvent extends StateEvent {
}
