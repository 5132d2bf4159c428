package unnamed;

/** TODO */
public class StateEvent {
}
