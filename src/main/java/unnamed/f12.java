package unnamed;

/**
 * oc2 under the name remembered states are read with.
 */
public interface f12 extends oc2 {
}
