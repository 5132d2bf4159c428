package unnamed;

/** Event that starts a drag-and-drop session; targets are reset when it arrives. */
public final class StartEvent {
}
