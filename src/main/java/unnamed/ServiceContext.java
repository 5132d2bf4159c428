package unnamed;

/**
 * TODO
 */
public interface ServiceContext {
}
