package unnamed;

/**
 * TODO
 */
public interface CancelHandler {
}
