/*
 * Single-argument function that accepts a ScopeEntry, does nothing and returns Unit. INSTANCE is
 * the shared instance.
 */
package unnamed;

public final class NoOpScopeAction extends Lambda implements OneArgFunction {

    public static final NoOpScopeAction INSTANCE = new NoOpScopeAction();

    public NoOpScopeAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The cast throws ClassCastException for any argument that is not a ScopeEntry; null
        // passes through.
        invoke((ScopeEntry) o);
        return Unit.INSTANCE;
    }

    public final void invoke(ScopeEntry scopeEntry) {}
}
