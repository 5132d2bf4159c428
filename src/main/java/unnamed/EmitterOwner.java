/*
 * Gives access to a component's event emitter, which may be null.
 */
package unnamed;

/** A component that reports its interaction events to an emitter; null when it has none. */
public interface EmitterOwner {
    Emitter getEmitter();
}
