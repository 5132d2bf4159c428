/*
 * An immutable holder of a flow's context, capacity and overflow policy. Subclasses implement f to
 * return a copy with new values, while this instance's final fields stay as they are.
 */
package unnamed;

/**
 * Channel-backed flow (see ChannelFlow) under the names some callers use: a is the context, b the
 * capacity and c the overflow policy; f makes a copy with other values.
 */
public abstract class at implements Flow {
    public final CoroutineContextType a;
    public final int b;
    public final jp c;

    public at(CoroutineContextType context, int capacity, jp overflow) {
        this.a = context;
        this.b = capacity;
        this.c = overflow;
    }

    public abstract at f(CoroutineContextType context, int capacity, jp overflow);
}
