package unnamed;

/** TODO */
public class StateRefresher {
}
