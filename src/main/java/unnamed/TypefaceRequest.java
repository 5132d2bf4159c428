/*
 * Immutable lookup key. equals compares all five fields and hashCode hashes the same five, which
 * keeps the two consistent for hash maps.
 */
package unnamed;

/**
 * Typeface request: family a, weight b, style c (0 normal, 1 italic), synthesis d and the cache
 * key of the resource loader e. Requests are cache keys, so equal fields make equal requests.
 */
public final class TypefaceRequest {
    public final FontFamily a;
    public final FontWeight b;
    public final int c;
    public final int d;
    public final Object e;

    public TypefaceRequest(FontFamily a, FontWeight b, int c, int d, Object e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TypefaceRequest)) {
            return false;
        }
        TypefaceRequest o = (TypefaceRequest) other;
        // a and e may be null, since they go through Objects.equals. b must be non-null, because
        // it is compared with its own equals.
        return java.util.Objects.equals(a, o.a) && b.equals(o.b) && c == o.c && d == o.d && java.util.Objects.equals(e, o.e);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d, e);
    }
}
