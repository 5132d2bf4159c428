package unnamed;

/**
 * TODO
 */
public interface PendingOperation {
}
