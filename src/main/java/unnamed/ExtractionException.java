/*
 * A runtime failure that carries the id of the session it concerns, so whoever catches it can tell
 * which session is affected.
 */
package unnamed;

/**
 * A failure while taking the next extraction step. sessionId is the session it belongs to, or a
 * negative number when it belongs to none.
 */
public class ExtractionException extends RuntimeException {
    public final int sessionId;

    public ExtractionException(String message, int sessionId) {
        super(message);
        this.sessionId = sessionId;
    }
}
