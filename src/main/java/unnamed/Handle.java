package unnamed;

/**
 * Handle of a looked-up source.
 */
public interface Handle {
}
