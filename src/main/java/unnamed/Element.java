package unnamed;

/**
 * Element that an ElementSource checks.
 */
public interface Element {
}
