package unnamed;

/**
 * Function0 under the name some callers use.
 */
public interface dw0 extends Function0 {
}
