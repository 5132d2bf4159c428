/*
 * Defines slot-table operations whose execute delegates to apply and apply to restore, so a
 * subclass supplies its step by overriding any one of the three; the counts record how many int
 * and object arguments the operation reads.
 */
package unnamed;

/**
 * A slot-table operation with a fixed count of int and object arguments. Subclasses override one
 * of execute, apply or restore (the same step under the names the operations use).
 */
public abstract class ListOperationBase {
    public final int intCount;
    public final int objectCount;
    public final int flags;

    public ListOperationBase(int intCount, int objectCount, int flags) {
        this.intCount = intCount;
        this.objectCount = objectCount;
        this.flags = flags;
    }

    public void execute(NodeArgs args, ListWriter applier, NodeScope slots, RequestQueue rememberManager, NodeCallback errorContext) {
        apply(args, applier, slots, rememberManager, errorContext);
    }

    public void apply(NodeArgs args, ListWriter applier, NodeScope slots, RequestQueue rememberManager, NodeCallback errorContext) {
        restore(args, applier, slots, rememberManager, errorContext);
    }

    /**
     * Reached only when no override sits on the chain; the message names the concrete subclass.
     */
    public void restore(NodeArgs args, ListWriter applier, NodeScope slots, RequestQueue rememberManager, NodeCallback errorContext) {
        throw new UnsupportedOperationException(getClass().getName() + " has no step");
    }

    @Override
    public String toString() {
        // Prints just the subclass's simple name.
        return getClass().getSimpleName();
    }
}
