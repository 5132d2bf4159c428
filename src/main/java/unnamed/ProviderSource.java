package unnamed;

/** TODO */
public class ProviderSource {
}
