/*
 * Immutable marker whose toString wraps the ref's own string in Removed[...].
 */
package unnamed;

/**
 * Next link of a removed node: ref is the node that followed it.
 */
public final class ChildHandleHolder {
    public final CoroutineNode ref;

    public ChildHandleHolder(CoroutineNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + ']';
    }
}
