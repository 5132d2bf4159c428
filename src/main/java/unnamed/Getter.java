package unnamed;

/**
 * Something that hands out a value.
 */
public interface Getter {
}
