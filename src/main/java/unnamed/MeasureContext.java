package unnamed;

/** MeasureScope under the name ruler functions take. */
public interface MeasureContext extends MeasureScope {
}
