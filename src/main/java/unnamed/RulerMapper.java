/*
 * Two-argument function that resolves an offset from a MeasureContext and a float with the stored
 * rulers, calling MeasureUtils.resolveOffset with true.
 */
package unnamed;

public final class RulerMapper extends LambdaBase implements BinaryOperation {

    final CenterOffsetEvaluator[] rulers;

    public RulerMapper(CenterOffsetEvaluator[] rulers) {
        super(2);
        this.rulers = rulers;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Any Number works as the second argument; other types throw ClassCastException.
        return invoke((MeasureContext) p1, ((Number) p2).floatValue());
        }

    public final Float invoke(MeasureContext scope, float it) {
        return MeasureUtils.resolveOffset(scope, true, this.rulers, it);
    }
}
