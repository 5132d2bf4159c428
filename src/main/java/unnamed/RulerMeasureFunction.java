/*
 * Two-argument lambda that measures a float against the stored rulers through
 * MeasureUtils.measure, always passing true.
 */
package unnamed;

public final class RulerMeasureFunction extends Lambda implements BinaryOperation {
    final Ruler[] rulers;

    public RulerMeasureFunction(Ruler[] rulers) {
        super(2);
        this.rulers = rulers;
    }

    @Override
    public Object invoke(Object scope, Object value) {
        // The untyped entry point casts the scope and converts any Number to float. Other argument
        // types throw ClassCastException.
        return this.invoke((MeasureScope) scope, ((Number) value).floatValue());
    }

    public final Float invoke(MeasureScope $this$measure, float it) {
        return MeasureUtils.measure($this$measure, true, this.rulers, it);
    }
}
