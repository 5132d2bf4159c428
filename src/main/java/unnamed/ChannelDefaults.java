/*
 * Reads the default channel buffer size through LazyFactory.systemProp, passing default 64 and
 * bounds 1 and 2147483646.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults instance = new ChannelDefaults();
    public static final int defaultBuffer = (int) LazyFactory.systemProp(64L, 1L, 2147483646L, "kotlinx.coroutines.channels.defaultBuffer");
}
