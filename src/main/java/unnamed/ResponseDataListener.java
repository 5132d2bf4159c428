/*
 * A single-method callback; the response arrives as a plain Object.
 */
package unnamed;

/**
 * Receives the body of a successful response.
 */
public interface ResponseDataListener {
    void onResponseData(Object response);
}
