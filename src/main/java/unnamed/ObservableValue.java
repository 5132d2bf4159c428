/*
 * Pairs a plain value with a queue of deferred slot-table operations. push records an operation
 * and its arguments in two parallel lists, and apply or observe replays them in recording order
 * against the given applier, slot writer, remember queue and error context.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A value holder that also records slot-table operations (each with its arguments) to replay
 * later against an applier and a slot writer. Subclasses make the value observable.
 */
public class ObservableValue {
    /**
     * Entry i of operations pairs with entry i of arguments; push keeps the two lists the same
     * length.
     */
    private final ArrayList<ListOperationBase> operations = new ArrayList<>();
    private final ArrayList<NodeArgs> arguments = new ArrayList<>();
    public Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void push(ListOperationBase operation, NodeArgs args) {
        operations.add(operation);
        arguments.add(args);
    }

    public boolean hasPending() {
        return !operations.isEmpty();
    }

    /** Runs the recorded operations in order, then forgets them. */
    public void apply(ListWriter applier, NodeScope slots, RequestQueue rememberManager, NodeCallback errorContext) {
        try {
            for (int i = 0; i < operations.size(); i++) {
                operations.get(i).execute(arguments.get(i), applier, slots, rememberManager, errorContext);
            }
        } finally {
            operations.clear();
            arguments.clear();
        }
    }

    public void observe(ListWriter applier, NodeScope slots, RequestQueue rememberManager, NodeCallback errorContext) {
        apply(applier, slots, rememberManager, errorContext);
    }
}
