/*
 * One-method handle; callers keep it so they can undo a registration later.
 */
package unnamed;

/**
 * Handle of a registration (a completion handler, a waiting emitter ...) that release undoes.
 */
public interface Awaitable {
    void release();
}
