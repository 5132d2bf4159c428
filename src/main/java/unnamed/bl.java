/*
 * The static a forwards to TransportContext.newDefaultBuilder, so callers that hold only the
 * interface need no reference to that class.
 */
package unnamed;

/**
 * A transport context as the store and the work scheduler read it back (TransportContext
 * implements it); a starts a context builder with the default priority.
 */
public interface bl {
    static MailEventNode a() {
        return TransportContext.newDefaultBuilder();
    }
}
