package unnamed;

/**
 * A factory.
 */
public interface FactoryBase {
}
