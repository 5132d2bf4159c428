package unnamed;

/**
 * Source of lazy list content.
 */
public interface ContentSource {
}
