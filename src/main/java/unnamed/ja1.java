package unnamed;

/**
 * SecondaryConfig under the name some callers use.
 */
public interface ja1 extends SecondaryConfig {
}
