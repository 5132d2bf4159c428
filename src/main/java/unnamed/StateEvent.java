package unnamed;

/**
 * An interaction event that an Emitter sends (OpenEvent, CloseEvent ...).
 */
public abstract class StateEvent {
}
