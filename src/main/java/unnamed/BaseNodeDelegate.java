/*
 * Single abstract hook: a subclass computes the int answer for an AlignmentKey.
 */
package unnamed;

/** Lookahead pass of a coordinator: it answers alignment line queries for it. */
public abstract class BaseNodeDelegate {
    public abstract int calculateAlignment(AlignmentKey alignmentKey);
}
