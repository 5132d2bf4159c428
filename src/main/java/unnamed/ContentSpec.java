package unnamed;

/**
 * Describes the default content of a lazy list.
 */
public interface ContentSpec {
}
