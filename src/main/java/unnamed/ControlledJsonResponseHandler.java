/*
 * Re-declares onResponse from LogSink as abstract, so each handler must implement it.
 */
package unnamed;

/** Receives the answer of an HTTP request; a request listener ({@link LogSink}) that must handle it. */
public interface ControlledJsonResponseHandler extends LogSink {
    @Override
    void onResponse(Object response);
}
