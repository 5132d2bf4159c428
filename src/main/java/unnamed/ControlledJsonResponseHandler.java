package unnamed;

/** Receives the answer of an HTTP request. */
public interface ControlledJsonResponseHandler {
    void onResponse(Object response);
}
