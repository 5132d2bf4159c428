/*
 * Immutable box that pairs a posted service connection with the ServiceConnector that receives it.
 */
package unnamed;

/**
 * Holds the connector that a posted service connection is handed to.
 */
public class ServiceHolder {
    public final ServiceConnector connector;

    public ServiceHolder(ServiceConnector connector) {
        this.connector = connector;
    }
}
