/*
 * Holds the six inputs of an enter/exit size modifier's layer animations; it has no behaviour, so
 * callers read the fields directly.
 */
package unnamed;

/**
 * What an enter/exit size modifier animates with: a, b and f create the alpha, scale and
 * transform-origin animations (null when not animated), c is the transition, d the enter and e the
 * exit transition.
 */
public final class EnterExitLayerAnimations {
    public final SizeCache a;
    public final SizeCache b;
    public final StateTransition c;
    public final ExitEnterScope d;
    public final SizeState e;
    public final SizeCache f;

    /**
     * Arguments are stored as given, nulls included.
     */
    public EnterExitLayerAnimations(SizeCache a, SizeCache b, StateTransition c, ExitEnterScope d, SizeState e, SizeCache f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
