package unnamed;

/**
 * Template that new slots are created from.
 */
public interface Template {
}
