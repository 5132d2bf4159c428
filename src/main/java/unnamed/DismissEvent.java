package unnamed;

/** Interaction event: a press ended by cancellation (see OpenEvent). */
public final class DismissEvent extends StateEvent {
}
