package unnamed;

/** TODO */
public class ValueStore {
}
