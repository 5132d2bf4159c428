/*
 * Subclass that adds nothing to ServiceHolder; it only forwards the connector to the parent
 * constructor.
 */
package unnamed;

/**
 * The connector holder under the name the second connection step uses; the same as ServiceHolder.
 */
public class ServiceHolderAlt extends ServiceHolder {
    public ServiceHolderAlt(ServiceConnector connector) {
        super(connector);
    }
}
