package unnamed;

/**
 * Receives the body of a successful response.
 */
public interface zl2 {
    void onResponseData(Object response);
}
