/*
 * Entries live only in an in-memory HashMap, and every method is synchronized on the instance, so
 * dispatcher threads can share it. get returns null for a key never put, and put replaces an
 * earlier entry.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The request queue's cache: conditional-request data (ETag, Last-Modified) of the answers to GET
 * requests, by cache key, for this process. Its folder comes from the supplier (ObjectHolder of
 * kind 26) and is made by initialize().
 */
public class ResultDelivery {
    public final ObjectHolder folderSupplier;
    private final Map<String, CacheEntry> entries = new HashMap<>();

    public ResultDelivery(ObjectHolder folderSupplier) {
        this.folderSupplier = folderSupplier;
    }

    public synchronized void initialize() {
        File folder = folderSupplier.getVolleyCacheDir();
        // A null folder is skipped, and an existing folder is left as it is.
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
    }

    public synchronized CacheEntry get(String key) {
        return entries.get(key);
    }

    public synchronized void put(String key, CacheEntry entry) {
        entries.put(key, entry);
    }
}
