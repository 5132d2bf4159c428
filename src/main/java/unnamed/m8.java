/*
 * invoke reads owner.update at call time, so a replacement set later is the one that runs, and it
 * does nothing while update is null.
 */
package unnamed;

/** The update of an embedded view's holder, run for one observed scope. */
public final class m8 implements Function0 {
    public final ObservedReadScope scope;
    public final ViewLayoutOwner owner;

    public m8(ObservedReadScope scope, ViewLayoutOwner owner) {
        this.scope = scope;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Function0 update = owner.update;
        if (update != null) {
            update.invoke();
        }
        return Unit.INSTANCE;
    }
}
