package unnamed;

/**
 * TODO
 */
public interface PrimaryConfig {
}
