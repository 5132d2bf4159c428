package unnamed;

/**
 * An activity-result contract; see {@link ActivityContract}.
 */
public abstract class ResultContract extends ActivityContract {
}
