package unnamed;

/**
 * A corner shape token of the theme (see Flags).
 */
public interface CornerSpec {
}
