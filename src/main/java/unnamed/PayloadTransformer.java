/*
 * Single-method contract; its input and output types are left as Object.
 */
package unnamed;

/**
 * Turns an event payload into the bytes that are stored and sent.
 */
public interface PayloadTransformer {
    Object apply(Object payload);
}
