package unnamed;

/**
 * LookaheadScope that also supplies the LookaheadMeasurePolicy to use.
 */
public interface PolicyProvider extends LookaheadScope {
    public abstract LookaheadMeasurePolicy getPolicy();
}
