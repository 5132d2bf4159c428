package unnamed;

/**
 * InstanceProvider that a lazy provider wraps.
 */
public interface ProviderSource extends InstanceProvider {
}
