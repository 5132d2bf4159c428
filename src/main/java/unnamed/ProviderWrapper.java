package unnamed;

/** TODO */
public class ProviderWrapper {
}
