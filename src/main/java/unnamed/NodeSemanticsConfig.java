/*
 * Semantics settings of a layout node with one extra flag.
 */
package unnamed;

/** Semantics configuration (SemanticsConfiguration) of a layout node; d: it clears the semantics of its descendants. */
public class NodeSemanticsConfig extends SemanticsConfiguration {
    public boolean d;
}
