/*
 * A plain mutable holder: callers set both fields and read them directly, and nothing checks them.
 */
package unnamed;

/**
 * What the cache knows of a stored response that makes a request conditional: its ETag (null
 * when none) and its Last-Modified time in milliseconds (0 or less when unknown).
 */
public class CacheEntry {
    public String etag;
    public long lastModified;
}
