package unnamed;

/** MeasureResult under its short name; every result is a MeasureResult. */
public interface MeasureResultType {
}
