/*
 * Single-method interface that reads some value from the receiver it is given.
 */
package unnamed;

/**
 * A property that can be read through a receiver.
 */
public interface PropertyRef {
    Object get(Object receiver);
}
