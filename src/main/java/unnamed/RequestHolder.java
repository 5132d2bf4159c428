/*
 * Builds a MailEventNode of the given kind that carries an upload's URL, body and API key. It
 * stores them both in its own final fields and in the inherited b, c and d, and forwards
 * scheduleRetry to J.
 */
package unnamed;

import java.net.URL;

/**
 * One upload request of the uploader (MailEventNode kind 14): the URL, the batch sent as body and
 * the API key (or null), kept as b, c and d as well, which the request sending reads. As the work
 * scheduler, scheduleRetry plans another upload attempt of a context.
 */
public final class RequestHolder extends MailEventNode {
    public final URL url;
    public final Object body;
    public final Object apiKey;

    public RequestHolder(URL url, BatchedLogRequest body, String apiKey, byte kind) {
        super(kind, false);
        this.url = url;
        this.body = body;
        this.apiKey = apiKey;
        // These assignments run after super, so they replace whatever the MailEventNode
        // constructor left in b, c and d. The order is b URL, c body, d key.
        this.b = url;
        this.c = body;
        this.d = apiKey;
    }

    public void scheduleRetry(TransportContext context, int attempt, boolean force) {
        // attempt and force are passed to J unchanged.
        J(context, attempt, force);
    }
}
