package unnamed;

/**
 * Function1 under the name some callers use.
 */
public interface ew0 extends Function1 {
}
