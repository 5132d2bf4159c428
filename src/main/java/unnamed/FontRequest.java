/*
 * Holds the three strings a downloadable-font lookup needs and joins them into the key e. Two
 * requests with the same three strings share that key.
 */
package unnamed;

/**
 * A request for a downloadable font: the provider's authority and package and the query. e is the
 * request's identity, used in cache keys.
 */
public final class FontRequest {
    public final String providerAuthority;
    public final String providerPackage;
    public final String query;
    public final String e;

    public FontRequest(String providerAuthority, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        // For example, authority "a", package "b" and query "c" give the key "a-b-c".
        this.e = providerAuthority + "-" + providerPackage + "-" + query;
    }
}
