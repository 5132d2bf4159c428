package unnamed;

/**
 * A callback that waits for the emoji metadata to load; postRefresh runs when it has.
 */
public abstract class EmojiInitCallback extends EmojiLoadListener {
}
