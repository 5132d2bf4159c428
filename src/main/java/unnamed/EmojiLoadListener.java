package unnamed;

/**
 * A task that schedules itself to run later on its view's thread.
 */
public abstract class EmojiLoadListener {
    public abstract void postRefresh();
}
