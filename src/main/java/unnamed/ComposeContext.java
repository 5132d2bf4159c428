package unnamed;

/**
 * Composer as the modifier and block content takes it.
 */
public interface ComposeContext extends Composer {
}
