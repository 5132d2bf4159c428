/*
 * Base for a flow that carries a coroutine context, a buffer capacity and an overflow policy, all
 * fixed at construction. Collecting runs a CollectBlock inside coroutineScope and reports either
 * the suspension marker or Unit. fuse merges new settings into these and, when nothing changes,
 * returns this instance instead of asking the subclass for a copy through withContextAndCapacity.
 * toString lists only the settings that differ from their defaults.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ChannelFlow implements ChannelProducer {
    public final CoroutineContext context;
    public final int capacity;
    public final BufferOverflow overflowPolicy;

    public ChannelFlow(CoroutineContext ctx, int capacity, BufferOverflow policy) {
        this.context = ctx;
        this.capacity = capacity;
        this.overflowPolicy = policy;
    }

    public Producer produceImpl() {
        return null;
    }

    public abstract Object collectTo(FlowCollector collector, Continuation cont);

    public abstract ChannelFlow withContextAndCapacity(CoroutineContext ctx, int capacity, BufferOverflow policy);

    @Override
    public Object collect(EmittingFlowCollector flowCollector, Continuation cont) {
        CollectBlock block = new CollectBlock(flowCollector, this, null);
        Object result = EnumEntriesFactory.coroutineScope(block, cont);
        // Any result other than the suspension marker is reported as Unit, so callers see either
        // suspension or completion.
        return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final Producer fuse(CoroutineContext newCtx, int newCapacity, BufferOverflow newPolicy) {
        CoroutineContext mergedCtx = newCtx.plus(this.context);

        int finalCapacity;
        BufferOverflow finalPolicy;

        // With SUSPEND the capacities combine and the existing policy is kept; any other new
        // policy replaces both capacity and policy outright.
        if (newPolicy == BufferOverflow.SUSPEND) {
            // -3 on either side yields to the other value and is checked before -2, which yields
            // the same way; only two ordinary capacities are added.
            if (this.capacity == -3) {
                finalCapacity = newCapacity;
            } else if (newCapacity == -3) {
                finalCapacity = this.capacity;
            } else if (this.capacity == -2) {
                finalCapacity = newCapacity;
            } else if (newCapacity == -2) {
                finalCapacity = this.capacity;
            } else {
                int sum = newCapacity + this.capacity;
                // Any negative sum, including Integer.MAX_VALUE + 1 wrapping around, is clamped to
                // Integer.MAX_VALUE; for example, 64 and 64 give 128 unchanged.
                if (sum < 0) {
                    sum = Integer.MAX_VALUE;
                }
                finalCapacity = sum;
            }
            finalPolicy = this.overflowPolicy;
        } else {
            finalCapacity = newCapacity;
            finalPolicy = newPolicy;
        }

        // Returning this when context, capacity and policy all match avoids building an identical
        // flow.
        if (ValueUtils.areEqual(mergedCtx, this.context)
                && finalCapacity == this.capacity && finalPolicy == this.overflowPolicy) {
            return this;
        }
        return this.withContextAndCapacity(mergedCtx, finalCapacity, finalPolicy);
    }

    @Override
    public String toString() {
        ArrayList parts = new ArrayList(4);

        EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
        // Defaults are left out of the list: the empty context, capacity -3 and SUSPEND, so a flow
        // with all defaults lists nothing inside the brackets.
        if (this.context != empty) {
            parts.add("context=" + this.context);
        }

        if (this.capacity != -3) {
            parts.add("capacity=" + this.capacity);
        }

        if (this.overflowPolicy != BufferOverflow.SUSPEND) {
            parts.add("onBufferOverflow=" + this.overflowPolicy);
        }

        String className = this.getClass().getSimpleName();
        StringBuilder prefix = new StringBuilder(className).append('[');
        String joined = CollectionsKt.joinToString(parts, ", ", null, null, null, 62);
        return ErrorLogger2.wrapInBrackets(prefix, joined, ']');
    }
}
