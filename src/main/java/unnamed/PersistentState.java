package unnamed;

/** TODO */
public class PersistentState {
}
