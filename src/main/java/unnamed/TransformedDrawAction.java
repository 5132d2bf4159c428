package unnamed;

/**
 * Runs the transform's command against the draw scope, undoing the setup in a finally block so the
 * scope is handed back as it was found.
 */
public final class TransformedDrawAction extends fd1 implements ew0 {
    final ro3 outer;

    public TransformedDrawAction(ro3 drawTransform) {
        super(1);
        outer = drawTransform;
    }

    public final void invoke(xh0 drawScope) {
        ro3 outer = this.outer;
        sz0 command = outer.b;

        float pivotX = outer.k;
        float pivotY = outer.l;
        ei drawContext = drawScope.N();
        // Read before the setup call, so the value passed back in the finally block is the one
        // from before this draw, even if the command throws.
        long state = drawContext.z();

        drawContext.u().e();

        try {
            ((i4) drawContext.b).F(pivotX, pivotY, 0L);
            command.a(drawScope);
        } finally {
            drawContext.u().n();
            drawContext.O(state);
        }
    }

    @Override
    public Object invoke(Object obj) {
        invoke((xh0) obj);
        return rm3.a;
    }
}
