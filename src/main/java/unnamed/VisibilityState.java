/*
 * Three plain public flags on a ModifierNodeBase, all false when the node is made.
 */
package unnamed;

/**
 * Node that draws open, left and right indicators; a change of a flag redraws it.
 */
public class VisibilityState extends ModifierNodeBase {
    public boolean hasOpen;
    public boolean hasLeft;
    public boolean hasRight;
}
