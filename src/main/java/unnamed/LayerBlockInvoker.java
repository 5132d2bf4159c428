/*
 * Runs a node's layer block on the shared scope, then copies the scope's t and u onto the
 * coordinator's O and P when either has changed. On qualifying changes it also calls z.D(). invoke
 * wraps this as a zero-argument function that returns the unit value.
 */
package unnamed;

public final class LayerBlockInvoker extends AbstractLambda implements LambdaFunction0 {
    final LambdaFunction1 layerBlock;
    final HitTestCoordinator nodeCoordinator;

    public LayerBlockInvoker(LambdaFunction1 function1, HitTestCoordinator nodeCoordinator) {
        super(0);
        this.layerBlock = function1;
        this.nodeCoordinator = nodeCoordinator;
    }

    public final void invokeLayerBlock() {
        // The block writes into the shared scope HitTestCoordinator.Z, and its fields are copied out afterwards.
        GraphicsLayerScope scope = HitTestCoordinator.Z;
        this.layerBlock.invoke(scope);
        HitTestCoordinator nodeCoordinator = this.nodeCoordinator;
        boolean equal = ValueUtils.equal(nodeCoordinator.O, scope.t);
        boolean previousClip = nodeCoordinator.P;
        boolean clipChanged = false;
        if (previousClip != scope.u) {
            clipChanged = true;
        }
        // Nothing is written when both are unchanged. For example, with t unchanged and u going
        // from false to true, P is updated and z.D() runs because the clip changed.
        if (!equal || clipChanged) {
            nodeCoordinator.O = scope.t;
            nodeCoordinator.P = scope.u;
            // z.D() runs only once Q is set, and Q is set at the end of every run, so the first
            // run only records t and u.
            if (nodeCoordinator.Q && (clipChanged || (scope.u && !equal))) {
                nodeCoordinator.z.D();
            }
        }
        this.nodeCoordinator.Q = true;
        // z is recomputed from t with v, x and w on every run, whether or not anything changed.
        scope.z = scope.t.a(scope.v, scope.x, scope.w);
    }

    @Override
    public Object invoke() {
        invokeLayerBlock();
        return UnitSingleton.a;
    }
}
