package unnamed;

/**
 * A menu provider registered with a toolbar; it is told when the toolbar's menu changes.
 */
public abstract class ListenerEntry {
}
