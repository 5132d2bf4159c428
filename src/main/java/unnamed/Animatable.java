/*
 * getValue returns an untyped Object, so each caller casts it to the type it expects.
 */
package unnamed;

/** A value that changes over time, read through getValue (for example an animated float). */
public interface Animatable {
    Object getValue();
}
