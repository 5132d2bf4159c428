package unnamed;

/**
 * Listener that receives the window layout of its context, each time it changes.
 */
public interface LayoutCallback extends LayoutInfoListener {
}
