/*
 * Adapts a TargetFunction to ValueObserver by forwarding each changed value to the function's
 * invoke. Equality is the identity of the wrapped function among objects that are both
 * ValueObserver and FunctionHolder, and hashCode follows that function. So two adapters around one
 * function compare equal.
 */
package unnamed;

public final class ObserverAdapter implements ValueObserver, FunctionHolder {
    public final TargetFunction mObserver;

    public ObserverAdapter(TargetFunction observer) {
        this.mObserver = observer;
    }

    @Override // unnamed.FunctionHolder
    public final CallableFunction getReference() {
        return this.mObserver;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ValueObserver) || !(obj instanceof FunctionHolder)) {
            return false;
        }
        return this.mObserver == ((FunctionHolder) obj).getReference();
    }

    @Override
    public final int hashCode() {
        return this.mObserver.hashCode();
    }

    @Override // unnamed.ValueObserver
    public final void onChanged(Object o) {
        this.mObserver.invoke(o);
    }
}
