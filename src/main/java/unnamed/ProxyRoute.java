/*
 * An immutable value naming one connection path: a target address, the proxy used and the resolved
 * socket address. equals and hashCode cover all three fields, so routes can serve as keys in maps
 * and sets. toString shows only the socket address.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class ProxyRoute {
  public final HttpAddress address;
  public final Proxy proxy;
  public final InetSocketAddress socketAddress;

  public ProxyRoute(HttpAddress address, Proxy proxy, InetSocketAddress socketAddress) {
    // Only socketAddress is null-checked here; equals and hashCode dereference address and proxy
    // directly.
    if (socketAddress == null) {
      throw new NullPointerException("socketAddress == null");
    }
    this.address = address;
    this.proxy = proxy;
    this.socketAddress = socketAddress;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof ProxyRoute
        && ((ProxyRoute) o).address.equals(address)
        && ((ProxyRoute) o).proxy.equals(proxy)
        && ValueUtils.equal(((ProxyRoute) o).socketAddress, socketAddress);
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + address.hashCode();
    result = 31 * result + proxy.hashCode();
    result = 31 * result + socketAddress.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "Route{" + socketAddress + "}";
  }
}
