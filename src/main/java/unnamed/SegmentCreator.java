/*
 * A shared function object that creates a ChannelSegment with the given id, linked to the previous
 * segment and using the same channel. It is registered as a reference to createSegment taking a
 * long and a segment.
 */
package unnamed;

import java.util.Objects;

public final class SegmentCreator extends NamedFunctionReference implements LambdaFunction2 {
    public static final SegmentCreator INSTANCE = new SegmentCreator();

    public SegmentCreator() {
        super(2, BufferedChannelConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);
    }

    public final ChannelSegment invoke(long id, ChannelSegment previous) {
        ChannelSegment unusedSegment = BufferedChannelConstants.a;
        // previous and its channel must be non-null. Otherwise the dereference or requireNonNull
        // throws.
        return new ChannelSegment(id, previous, Objects.requireNonNull(previous.channel), 0);
    }

    @Override
    public /* bridge */ Object invoke(Object first, Object second) {
        return invoke(((Number) first).longValue(), (ChannelSegment) second);
    }
}
