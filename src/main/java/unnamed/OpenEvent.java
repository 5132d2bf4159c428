package unnamed;

/** Interaction event: a press started on the component. CloseEvent or DismissEvent ends it. */
public final class OpenEvent extends StateEvent {
}
