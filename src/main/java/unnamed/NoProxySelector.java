/*
 * A null URI is reported through ErrorLogger.fail and yields null rather than a list; any other
 * URI gets a one-element list.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

/**
 * A proxy selector that returns {@link Proxy#NO_PROXY} for every URI.
 */
public final class NoProxySelector extends ProxySelector {
  @Override
  public final List<Proxy> select(URI uri) {
    if (uri == null) {
      ErrorLogger.fail("uri must not be null");
      return null;
    }

    return ListFactory.single(Proxy.NO_PROXY);
  }

  /**
   * Connection failures are ignored; select keeps returning the same answer.
   */
  @Override
  public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
  }
}
