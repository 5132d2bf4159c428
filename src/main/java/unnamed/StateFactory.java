package unnamed;

/** TODO */
public class StateFactory {
}
