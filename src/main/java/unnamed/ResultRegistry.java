package unnamed;

/**
 * An activity-result registry; see {@link ActivityRegistry}.
 */
public abstract class ResultRegistry extends ActivityRegistry {
}
