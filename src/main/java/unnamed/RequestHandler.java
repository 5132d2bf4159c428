/*
 * Declares a handler that processes a record with an object, accepts single items, and resets.
 */
package unnamed;

public interface RequestHandler {
    ProcessResult process(ScopeUpdateRecord scopeUpdateRecord, Object obj);

    void onItem(Object obj);

    void reset();
}
