/*
 * A single-method callback, so it can be given as a lambda.
 */
package unnamed;

/**
 * Receives the error a request ended with.
 */
public interface Response {
    void onResult(BaseException error);
}
