package unnamed;

/** TODO */
public interface ProviderContract {
}
