package unnamed;

/** TODO */
public class StateEvent2 {
}
