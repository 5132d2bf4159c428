package unnamed;

/**
 * Pairs a dispatch of content for an object with a release of that object.
 */
public interface Dispatcher {
    void dispatch(Object obj, ComposableContent2 content, ContinuationState continuationState, int i);

    void release(Object obj);
}
