/*
 * The ordinals follow the pass order: Initial 0, Main 1, Final 2.
 */
package unnamed;

/**
 * Pass of a pointer event through the node tree: Initial goes down from the root, Main goes up
 * from the hit nodes, Final goes down again.
 */
public enum PointerPassType {
    Initial,
    Main,
    Final
}
