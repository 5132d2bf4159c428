package unnamed;

/** Measure block of a layout, as a one-argument function. */
public interface MeasureFunction extends LambdaFunction1 {
}
