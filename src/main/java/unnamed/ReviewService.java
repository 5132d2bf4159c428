package unnamed;

/**
 * The review service a review callback answers for.
 */
public interface ReviewService {
}
