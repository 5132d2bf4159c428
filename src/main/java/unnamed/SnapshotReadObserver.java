/*
 * Observes reads again for one scope. When the scope is still found in its own b collection, it
 * registers the scope with the owner's snapshot observer, passing the owner's W function and a new
 * m8 built for the scope.
 */
package unnamed;

public final class SnapshotReadObserver extends AbstractLambda implements OneArgFunction {

    final ViewLayoutOwner owner;

    public SnapshotReadObserver(ViewLayoutOwner owner) {
        super(1);
        this.owner = owner;
    }

    public final void invoke(ObservedReadScope scopeState) {

        ViewLayoutOwner layoutOwner = owner;

        // getClass() makes a null owner fail here.
        layoutOwner.getClass();

        if(!scopeState.b.contains(scopeState))
            return;

        SnapshotStateObserver snapshotObserver = layoutOwner.d.getSnapshotObserver();
        SnapshotReadObserver valueReadObserver = layoutOwner.W;
        m8 m8 = new m8(scopeState, owner);
        snapshotObserver.a.c(scopeState, valueReadObserver, m8);
    }

    @Override
    public Object invoke(Object scopeState) {

        invoke((ObservedReadScope) scopeState);
        return UnitSingleton.a;
    }
}
