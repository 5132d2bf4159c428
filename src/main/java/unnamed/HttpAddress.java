/*
 * Adds nothing to Address; the constructor passes the URL straight through.
 */
package unnamed;

/**
 * Address type of routes; the same as Address.
 */
public class HttpAddress extends Address {
    public HttpAddress(RequestUrl url) {
        super(url);
    }
}
