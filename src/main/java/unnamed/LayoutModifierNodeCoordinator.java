/*
 * Holds the per-node layout bookkeeping. setStage keeps stage, d and the measure delegate's stage
 * in step. Both pending flags start true, so a new node begins with measure and layout pending.
 */
package unnamed;

/**
 * Layout state of a layout node: its measure pass (measureDelegate, also named layoutDelegate),
 * the lookahead pass when it has one (secondaryDelegate), the phase it is in (stage, d under the
 * short name) and whether a measure or layout is pending.
 */
public class LayoutModifierNodeCoordinator {
    public final LayoutNode layoutNode;
    public final MeasureDelegate measureDelegate;
    /**
     * The same object as measureDelegate; the two names refer to one delegate.
     */
    public final MeasureDelegate layoutDelegate;
    public SecondaryLayoutDelegate secondaryDelegate;
    public LayoutStage stage = LayoutStage.Idle;
    public LayoutPassStage d = LayoutPassStage.Idle;
    public boolean measurePending = true;
    public boolean layoutPending = true;

    public LayoutModifierNodeCoordinator(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        this.measureDelegate = new MeasureDelegate(layoutNode);
        this.layoutDelegate = measureDelegate;
    }

    public void setStage(LayoutStage stage) {
        this.stage = stage;
        // Maps by ordinal, so LayoutPassStage must list its constants in LayoutStage's order, with
        // at least as many; otherwise the wrong stage is picked or the lookup throws.
        this.d = LayoutPassStage.values()[stage.ordinal()];
        measureDelegate.stage = stage;
    }
}
