package unnamed;

/**
 * Composer as the animation code takes it.
 */
public interface ComposerRef extends Composer {
}
