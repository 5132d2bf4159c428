package unnamed;

/**
 * SecondaryConfig under the name some callers use.
 */
public interface CoroutineJob extends SecondaryConfig {
}
