/*
 * Base for nodes whose subclasses define clear to drop what they hold.
 */
package unnamed;

/**
 * Node that holds something it can drop.
 */
public abstract class ClearableNode {
    public abstract void clear();
}
