package unnamed;

/** MeasurePolicy under the name lookahead scopes hand out. */
public interface LookaheadMeasurePolicy extends MeasurePolicy {
}
