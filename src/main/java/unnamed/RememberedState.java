package unnamed;

/**
 * MutableState under the name remembered states are read with.
 */
public interface RememberedState extends MutableState {
}
