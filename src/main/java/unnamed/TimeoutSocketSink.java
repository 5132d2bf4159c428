/*
 * Bridges timeout events to the socket. newTimeoutException builds a SocketTimeoutException with
 * the message "timeout" and attaches the cause only when it is non-null. closeTimedOutSocket
 * closes the socket and logs any failure as a warning.
 */
package unnamed;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Timeout that closes the socket when it fires.
 */
public final class TimeoutSocketSink extends TimeoutWatchdog {

    public final Socket socket;
    public final Logger logger;

    public TimeoutSocketSink(Socket socket) {
        this.socket = socket;
        // Warnings go to the logger named "okio.Okio".
        this.logger = Logger.getLogger("okio.Okio");
    }

    @Override
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        if (cause != null) {
            ste.initCause(cause);
        }
        return ste;
    }

    @Override
    public final void closeTimedOutSocket() {
        try {
            this.socket.close();
        } catch (Exception e) {
            this.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, e);
        } catch (AssertionError error) {
            // An AssertionError is logged and swallowed only when it has a cause and its message
            // contains "getsockname failed"; any other AssertionError is rethrown.
            if (error.getCause() != null) {
                String message = error.getMessage();
                if (message != null && StringSearchUtils.contains(message, "getsockname failed")) {
                    this.logger.log(Level.WARNING, "Failed to close timed out socket " + this.socket, error);
                    return;
                }
            }
            throw error;
        }
    }
}
