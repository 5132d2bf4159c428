/*
 * Blocking DNS lookup that turns a host name into one socket address per resolved IP, all with the
 * same port.
 */
package unnamed;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the socket addresses a host name resolves to (for the routes to try, in DNS order).
 */
public class RouteResolver {
    /**
     * Resolves host and pairs each address with port. Called as a suspending function: the
     * continuation is accepted for that calling convention, and the result is given at once.
     */
    public Object resolve(String host, Integer port, Continuation continuation) {
        List<InetSocketAddress> result = new ArrayList<>();
        try {
            // getAllByName blocks the calling thread until the lookup ends. For example, a host
            // with two addresses gives two InetSocketAddress entries that share the port.
            for (InetAddress address : InetAddress.getAllByName(host)) {
                // The port is unboxed here, so a null port throws NullPointerException.
                // InetSocketAddress refuses a port outside 0 to 65535.
                result.add(new InetSocketAddress(address, port));
            }
        } catch (UnknownHostException e) {
            // A failed lookup becomes an unchecked exception that names the host and keeps the
            // lookup error as its cause.
            throw new IllegalArgumentException("Unknown host: " + host, e);
        }
        return result;
    }
}
