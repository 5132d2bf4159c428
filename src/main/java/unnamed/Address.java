/*
 * Holds the RequestUrl of the origin server a client connects to.
 */
package unnamed;

/**
 * Where an HTTP client connects: the origin server's URL.
 */
public class Address {
    public final RequestUrl url;

    public Address(RequestUrl url) {
        this.url = url;
    }
}
