package unnamed;

/**
 * Flow under the name some callers use.
 */
public interface jt extends Flow {
}
