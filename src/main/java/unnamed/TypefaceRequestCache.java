/*
 * One ObjectHolder, made at class load and shared through a static field; the private constructor
 * blocks instances of this holder.
 */
package unnamed;

/** The shared typeface request cache: a kind-22 ObjectHolder (lock first, LRU cache of 16 second). */
public final class TypefaceRequestCache {
    public static final ObjectHolder a = new ObjectHolder((byte) 22);

    private TypefaceRequestCache() {
    }
}
