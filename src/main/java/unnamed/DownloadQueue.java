/*
 * A contract for a queue that accepts a request and returns a request object.
 */
package unnamed;

/** A queue that downloads the requests added to it. */
public interface DownloadQueue {
    BaseRequest add(BaseRequest request);
}
