/*
 * Gathers the IOExceptions from repeated connect attempts. The first one is the cause and also
 * collects every later one as a suppressed exception, while the latest is kept separately; until a
 * second is added, both getters return the first.
 */
package unnamed;

import java.io.IOException;

public final class ConnectRetryException extends RuntimeException {
   private final IOException firstConnectException;
   private IOException lastConnectException;

   public ConnectRetryException(IOException firstConnectException) {
      super(firstConnectException);
      this.firstConnectException = firstConnectException;
      this.lastConnectException = firstConnectException;
   }

   public final void addConnectException(IOException connectException) {
      this.firstConnectException.addSuppressed(connectException);
      this.lastConnectException = connectException;
   }

   public final IOException getFirstConnectException() {
      return this.firstConnectException;
   }

   public final IOException getLastConnectException() {
      return this.lastConnectException;
   }
}
