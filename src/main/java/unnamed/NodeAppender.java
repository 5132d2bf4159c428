/*
 * Applies one measure step. It reads a CustomMeasurer and an optional IndexHolder from the
 * arguments, may wrap the writer, and calls measure with an ObjectHolder around the callback when
 * a callback is given.
 */
package unnamed;

public final class NodeAppender extends ListOperationBase {

    public static final NodeAppender INSTANCE = new NodeAppender(0, 2, 1);

    @Override
    public final void apply(NodeArgs args, ListWriter writer,
                            NodeScope scope, RequestQueue queue, NodeCallback callback) {
        IndexHolder indexHolder;
        int num = 0;

        indexHolder = (IndexHolder) args.d(1);

        int n;
        // Argument 0 must be a CustomMeasurer; a null there fails at the measure call.
        CustomMeasurer custom = (CustomMeasurer) args.d(0);
        if(indexHolder == null) {
            n = 0;
        }
        else {
            n = indexHolder.a;
        }

        // Only a positive index wraps the writer in an OffsetApplier holding it and the index. Zero or
        // negative leaves the writer as given.
        if(n > 0) {
            OffsetApplier offsetWriter = new OffsetApplier(0);
            offsetWriter.c = writer;
            offsetWriter.a = n;
            writer = offsetWriter;
        }

        // A null callback sends null to measure in place of an ObjectHolder.
        if(callback != null)
            num = 1;

        custom.measure(
                writer, scope, queue,
                num == 0
                        ? null
                        : new ObjectHolder(callback, scope, (byte) 10));
    }

    public NodeAppender(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
