package unnamed;

/** TODO */
public interface FactoryBase {
}
