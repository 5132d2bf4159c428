package unnamed;

/**
 * TODO
 */
public interface ContinuationOwner {
}
