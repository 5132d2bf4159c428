/*
 * Single-method supplier called when a new object is needed.
 */
package unnamed;

/**
 * Creates an object on demand.
 */
public interface ObjectFactory {
    Object create();
}
