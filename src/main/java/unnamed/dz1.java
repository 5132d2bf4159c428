package unnamed;

/**
 * A listener entry that the observation maps hold.
 */
public interface dz1 {
}
