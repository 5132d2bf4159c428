package unnamed;

/**
 * Composer as the content host takes it.
 */
public interface p00 extends Composer {
}
