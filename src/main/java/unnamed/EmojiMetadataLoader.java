/*
 * Starts an asynchronous metadata load that reports its result to the callback.
 */
package unnamed;

/**
 * Loads emoji metadata in the background and reports it to the callback.
 */
public interface EmojiMetadataLoader {
    void a(FontCallback callback);
}
