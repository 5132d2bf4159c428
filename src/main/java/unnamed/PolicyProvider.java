package unnamed;

/**
 * LookaheadScope that also supplies the MeasurePolicy2 to use.
 */
public interface PolicyProvider extends LookaheadScope {
    public abstract MeasurePolicy2 getPolicy();
}
