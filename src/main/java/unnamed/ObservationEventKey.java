package unnamed;

/**
 * Event key under which the observation maps keep their listeners.
 */
public interface ObservationEventKey {
}
