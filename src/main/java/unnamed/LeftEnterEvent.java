package unnamed;

/** Interaction event: the pointer started hovering over the component. */
public final class LeftEnterEvent extends StateEvent {
}
