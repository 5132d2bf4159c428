package unnamed;

/** MeasurePolicy under the name lookahead scopes hand out. */
public interface MeasurePolicy2 extends MeasurePolicy {
}
