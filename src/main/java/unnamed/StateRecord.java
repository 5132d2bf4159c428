package unnamed;

/** TODO */
public abstract class StateRecord {
}
