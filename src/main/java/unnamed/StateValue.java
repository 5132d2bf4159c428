package unnamed;

/**
 * A State kept in the map of provided local values.
 */
public interface StateValue extends State {
}
