/*
 * Single-method contract; implementers return false to leave the event unhandled.
 */
package unnamed;

/** Node that handles hardware key events; true means the event was consumed. */
public interface KeyInputNode {
    boolean onKeyEvent(android.view.KeyEvent event);
}
