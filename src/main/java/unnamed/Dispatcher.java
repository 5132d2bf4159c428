package unnamed;

/**
 * Pairs a dispatch of content for an object with a release of that object.
 */
public interface Dispatcher {
    void dispatch(Object obj, ComposerContent content, ContinuationState continuationState, int i);

    void release(Object obj);

    /**
     * Runs a piece of work of an asset-pack extraction under this dispatcher's lock and returns
     * its result; an exception of the work is rethrown unchecked.
     */
    default Object execute(java.util.concurrent.Callable task) {
        synchronized (this) {
            try {
                return task.call();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Handles an extraction notice; true when it was processed. A dispatcher that keeps no sessions processes none. */
    default Object process(android.os.Bundle bundle) {
        return Boolean.FALSE;
    }
}
