package unnamed;

/**
 * Function0 under the name some callers use.
 */
public interface ol extends Function0 {
}
