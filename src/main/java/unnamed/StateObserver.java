package unnamed;

/** TODO */
public class StateObserver {
}
