package unnamed;

/**
 * Placeable under its short name, with the size in a and b. Concrete placeables (coordinators,
 * measure delegates) extend this class, so they can be used under every placeable name.
 */
public abstract class af2 extends Placeable {
}
