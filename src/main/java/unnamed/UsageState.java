/*
 * Records, per child, which block measured it, with NotUsed until one does.
 */
package unnamed;

/** Where a child was measured from: its parent's measure block, its layout block, or not at all yet. */
public enum UsageState {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}
