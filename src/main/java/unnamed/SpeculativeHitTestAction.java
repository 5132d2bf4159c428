/*
 * A deferred zero-argument action that captures every argument of a hit test. When invoked, it
 * resumes that hit test on the coordinator from the node after speculativeHit that matches the
 * source's target kind. invoke runs the work and returns the unit singleton.
 */
package unnamed;

public final class SpeculativeHitTestAction extends AbstractLambda implements LambdaFunction0 {
    final boolean isInLayer;

    final HitTestCoordinator coordinator;

    final float distanceFromEdge;

    final int pointerType;
    final long pointerPosition;

    final ModifierNodeBase speculativeHit;

    final RenderListener hitTestSource;

    final HitCollector hitTestResult;


    public SpeculativeHitTestAction(HitTestCoordinator coordinator, ModifierNodeBase speculativeHit, RenderListener hitTestSource, long pointerPosition, HitCollector hitTestResult, int pointerType, boolean isInLayer, float distanceFromEdge) {
        super(0);
        this.coordinator = coordinator;
        this.speculativeHit = speculativeHit;
        this.hitTestSource = hitTestSource;
        this.pointerPosition = pointerPosition;
        this.hitTestResult = hitTestResult;
        this.pointerType = pointerType;
        this.isInLayer = isInLayer;
        this.distanceFromEdge = distanceFromEdge;
    }

    public final void invoke_2() {
        HitTestCoordinator coordinator = this.coordinator;
        // The search starts after speculativeHit and filters by the kind reported by
        // hitTestSource, so the speculative node itself is not tested again.
        ModifierNodeBase node = NodeChains.findNextNode(this.speculativeHit, this.hitTestSource.targetKind());
        RenderListener hitTestSource = this.hitTestSource;
        long pointerPosition = this.pointerPosition;
        HitCollector hitTestResult = this.hitTestResult;
        int pointerType = this.pointerType;
        boolean isInLayer = this.isInLayer;
        float f2 = this.distanceFromEdge;
        CoordinatorCompanion companion = HitTestCoordinator.X;
        // The captured values are passed through unchanged, with a constant false as the last
        // argument.
        coordinator.Q0(node, hitTestSource, pointerPosition, hitTestResult, pointerType, isInLayer, f2, false);
    }

    @Override
    public Object invoke() {
        invoke_2();
        return UnitSingleton.a;
    }
}
