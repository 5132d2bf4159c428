package unnamed;

/** Pointer hover icon node (TimedStateNode) under the name its predicates use. */
public abstract class PointerHoverIconNode extends TimedStateNode {
}
