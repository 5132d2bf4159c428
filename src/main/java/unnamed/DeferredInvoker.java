package unnamed;

/**
 * TODO
 */
public interface DeferredInvoker {
}
