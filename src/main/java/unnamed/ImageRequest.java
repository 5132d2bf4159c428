/*
 * Each request gets its own RequestSink at construction, and the final field is never replaced.
 */
package unnamed;

/**
 * A network request of the app's request queue, as far as the queue's worker threads use it: its
 * event log, the timeline of markers logged when the request finishes.
 */
public abstract class ImageRequest {
    public final RequestSink eventLog = new RequestSink();
}
