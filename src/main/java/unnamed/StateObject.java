package unnamed;

/**
 * WritableState under the name the list states use.
 */
public interface StateObject extends WritableState {
}
