/*
 * Immutable holder. The constructor keeps a, b and scale and never stores its fourth argument, so
 * any value may be passed there.
 */
package unnamed;

/**
 * Two values with the scale they were measured at; the fourth argument is unused.
 */
public final class ScaledPair {
    public final Object a;
    public final Object b;
    public final Object scale;

    public ScaledPair(Object a, Object b, Object scale, Object unused) {
        this.a = a;
        this.b = b;
        this.scale = scale;
    }
}
