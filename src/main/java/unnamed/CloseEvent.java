package unnamed;

/** Interaction event: a press ended by release (see OpenEvent). */
public final class CloseEvent extends StateEvent {
}
