package unnamed;

/**
 * The size of one corner of a shape.
 */
public abstract class ShapeValue {
}
