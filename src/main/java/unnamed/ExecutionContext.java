package unnamed;

/**
 * CoroutineContext in which a continuation or a channel cell runs.
 */
public interface ExecutionContext extends CoroutineContext {
}
