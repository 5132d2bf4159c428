package unnamed;

/**
 * TODO
 */
public interface SecondaryConfig {
}
