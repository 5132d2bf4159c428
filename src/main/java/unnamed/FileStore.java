/*
 * Groups what a directory-backed store needs: its directory, options, context, handler and lazy
 * part, all fixed in the constructor. defaults is one empty map shared by every store.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.Map;

/**
 * A store kept in a directory of the app's external files (dir), with its options, handler and a
 * lazily made part that is only created when the store asks for it. defaults holds the option
 * values used when none are given.
 */
public final class FileStore {
    /**
     * Collections.emptyMap is immutable, so put on it throws UnsupportedOperationException.
     */
    public static final Map<String, Object> defaults = Collections.emptyMap();
    public final File dir;
    public final StoreOptions options;
    public final Context context;
    public final StoreHandler handler;
    public final CachedFactory lazyPart;

    /**
     * Nothing is created on disk here; dir is only stored.
     */
    public FileStore(File dir, StoreOptions options, Context context, StoreHandler handler, CachedFactory lazyPart) {
        this.dir = dir;
        this.options = options;
        this.context = context;
        this.handler = handler;
        this.lazyPart = lazyPart;
    }
}
