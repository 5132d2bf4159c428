/*
 * Runs the outer ScaledDrawing's command b between two calls on the draw context's u() object.
 * Before the command, it passes the pivot fields k and l with 0L to F on the context's b. The
 * finally block makes the closing n() call and passes the value first read from z() back to O,
 * even when the command throws.
 */
package unnamed;

public final class TransformedDrawAction extends AbstractLambda implements LambdaFunction1 {
    final ScaledDrawing outer;

    public TransformedDrawAction(ScaledDrawing drawTransform) {
        super(1);
        outer = drawTransform;
    }

    public final void invoke(DrawContextScope drawScope) {
        ScaledDrawing outer = this.outer;
        DrawCommand command = outer.b;

        float pivotX = outer.k;
        float pivotY = outer.l;
        DrawContext drawContext = drawScope.N();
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
        invoke((DrawContextScope) obj);
        return UnitSingleton.a;
    }
}
