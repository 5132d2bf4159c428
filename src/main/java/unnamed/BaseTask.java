package unnamed;

/**
 * Base of the handlers that the app builds on it.
 */
public abstract class BaseTask {
}
