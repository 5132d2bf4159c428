/*
 * One mutable flag, false until set; the class holds nothing else.
 */
package unnamed;

/** State of a node's inner coordinator: whether it is placing its children only to compute alignment lines. */
public final class InnerNode {
    public boolean placingForAlignment;
}
