package unnamed;

/**
 * Function2 under the name some callers use.
 */
public interface iw0 extends Function2 {
}
