/*
 * A single-method interface; build returns whatever it constructs, typed as Object.
 */
package unnamed;

/** Builds the object it describes. */
public interface Buildable {
    Object build();
}
