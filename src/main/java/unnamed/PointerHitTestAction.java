/*
 * Captures the inputs of one pointer hit test as a no-argument function so the test can run later.
 * When invoked, it swaps the stored modifier node for the one CoroutineIntrinsics.y picks from it
 * and the source's b() value, then hands that node and the other captured values to the
 * coordinator's Q0. The fields are final, so each call repeats the test with the same stored
 * arguments.
 */
package unnamed;

public final class PointerHitTestAction extends AbstractLambda implements LambdaFunction0 {
    final HitTestCoordinator nodeCoordinator;
    final ModifierNodeBase modifierNode;
    final RenderListener hitTestSource;
    final long pointerPosition;
    final HitTestResultCore hitTestResult;
    final int pointerType;
    final boolean isInLayer;
    final float distanceFromEdge;
    final boolean isHitInMinimumTouchTargetBetter;

    public PointerHitTestAction(HitTestCoordinator nodeCoordinator,
                                ModifierNodeBase modifierNode,
                                RenderListener hitTestSource,
                                long pointerPosition,
                                HitTestResultCore hitTestResult,
                                int pointerType,
                                boolean isInLayer,
                                float distanceFromEdge,
                                boolean isHitInMinimumTouchTargetBetter) {
        super(0);
        this.nodeCoordinator = nodeCoordinator;
        this.modifierNode = modifierNode;
        this.hitTestSource = hitTestSource;
        this.pointerPosition = pointerPosition;
        this.hitTestResult = hitTestResult;
        this.pointerType = pointerType;
        this.isInLayer = isInLayer;
        this.distanceFromEdge = distanceFromEdge;
        this.isHitInMinimumTouchTargetBetter = isHitInMinimumTouchTargetBetter;
    }

    public final void invokeHitTest() {
        HitTestCoordinator coordinator = this.nodeCoordinator;
        // The node is chosen anew on each call, because hitTestSource.b() is read when the test
        // runs, not at construction.
        ModifierNodeBase modifierNode = CoroutineIntrinsics.y(this.modifierNode, this.hitTestSource.b());
        RenderListener hitTestSource = this.hitTestSource;
        long pointerPosition = this.pointerPosition;
        HitTestResultCore hitTestResult = this.hitTestResult;
        int pointerType = this.pointerType;
        boolean isInLayer = this.isInLayer;
        float distanceFromEdge = this.distanceFromEdge;
        boolean isHitInMinimumTouchTargetBetter = this.isHitInMinimumTouchTargetBetter;
        CoordinatorConstants zero = HitTestCoordinator.X;

        // The coordinator is not passed as an argument; Q0 is called on it with the chosen node in
        // place of the captured one.
        coordinator.Q0(modifierNode, hitTestSource, pointerPosition, hitTestResult,
                pointerType, isInLayer, distanceFromEdge, isHitInMinimumTouchTargetBetter);
    }

    /**
     * Runs the hit test and always returns the shared UnitSingleton.a value.
     */
    @Override
    public Object invoke() {
        invokeHitTest();
        return UnitSingleton.a;
    }
}
