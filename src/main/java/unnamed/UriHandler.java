package unnamed;

/** Opens links (URIs) for composed content. */
public interface UriHandler {
}
