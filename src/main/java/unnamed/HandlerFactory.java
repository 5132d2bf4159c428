package unnamed;

/**
 * TODO
 */
public final class HandlerFactory {
    private HandlerFactory() {
    }
}
