/*
 * Contract for handing a posted service connection its payload, name and request code.
 */
package unnamed;

/**
 * Connects to a service given its connection payload, name and request code.
 */
public interface ServiceConnector {
    void connect(Object payload, String name, int code);
}
