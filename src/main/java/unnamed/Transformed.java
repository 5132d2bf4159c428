/*
 * Holds the Emitter a style was made for, fixed at construction.
 */
package unnamed;

/** What a style made for one source of interactions: it draws the interactions that source emits. */
public class Transformed {
    public final Emitter source;

    public Transformed(Emitter source) {
        this.source = source;
    }
}
