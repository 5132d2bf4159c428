package unnamed;

/**
 * WritableState under the name the list states use.
 */
public interface oe2 extends WritableState {
}
