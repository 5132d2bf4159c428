/*
 * Coordinates emoji loading and text processing for the process. load sets loadState to 0 and asks
 * metadataLoader to fetch; the result reaches state through a TaskCallback wrapped in a
 * MetadataLoadForwarder. reportError records a failure and releases the waiting callbacks.
 * Callbacks registered before the load completes wait in pendingList, and once the metadata is
 * loaded they are posted to the main thread. process reads the emoji tree from the repo held by
 * state and works only when loadState is 1.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Emoji support of the process: loads the emoji font's metadata once, tells the waiting callbacks
 * when that is done, and then replaces emoji in texts by spans drawn from the emoji font.
 * loadState is 3 before load, 0 while loading, 1 loaded, 2 failed; lock guards it and pendingList
 * (the callbacks waiting for the load).
 */
public class EmojiManager {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList pendingList = new ArrayList();
    /**
     * Volatile so that unlocked reads see the latest write; getLoadState still reads it under the
     * read lock.
     */
    public volatile int loadState = 3;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final EmojiMetadataLoader metadataLoader;
    public final LoadState state = new LoadState(this);
    /** Span factory and glyph checker handed to the text processor; null for its defaults. */
    public Object config;
    public Object options;

    public EmojiManager(EmojiMetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }

    public int getLoadState() {
        lock.readLock().lock();
        try {
            return loadState;
        } finally {
            lock.readLock().unlock();
        }
    }

    /** Starts loading the metadata, unless it is loading or loaded already. */
    public void load() {
        lock.writeLock().lock();
        try {
            // While loading or loaded, a second call returns without starting another fetch.
            // States 3 and 2 both start one, so a failed load can be tried again.
            if (loadState == 0 || loadState == 1) {
                return;
            }
            loadState = 0;
        } finally {
            lock.writeLock().unlock();
        }
        // Called after the write lock is released, so the loader never runs while the lock is
        // held.
        metadataLoader.a(new MetadataLoadForwarder(new TaskCallback(state), null));
    }

    /** The load failed: waiting callbacks are released on the main thread. */
    public void reportError(Throwable throwable) {
        // Waiters are copied out under the lock and released outside it, so their callbacks never
        // run inside the lock.
        ArrayList callbacks = new ArrayList();
        lock.writeLock().lock();
        try {
            loadState = 2;
            callbacks.addAll(pendingList);
            pendingList.clear();
        } finally {
            lock.writeLock().unlock();
        }
        // Posted to the main thread with state 2 and the cause.
        handler.post(new PendingRunnable(callbacks, 2, throwable));
    }

    /** callback runs once the metadata is loaded (at once, posted, when it already is). */
    public void registerInitCallback(EmojiInitCallback callback) {
        lock.writeLock().lock();
        try {
            // When the metadata is already loaded the callback is still posted, never run on the
            // calling thread.
            if (loadState == 1) {
                ArrayList one = new ArrayList();
                one.add(callback);
                handler.post(new PendingRunnable(one, 1, null));
            } else {
                pendingList.add(callback);
            }
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * Adds an emoji span over each emoji sequence of text (the longest known sequence wins) and
     * returns the spanned text: text itself when it is spannable, otherwise a copy. Before the
     * metadata is loaded, or without emoji, text is returned unchanged.
     */
    public CharSequence process(CharSequence text) {
        if (getLoadState() != 1 || text == null || text.length() == 0) {
            return text;
        }
        // The tree of known emoji sequences; it is only valid once loadState is 1.
        EmojiNode root = ((MetadataRepo) state.tracker).root;
        Spannable spannable = null;
        if (text instanceof Spannable) {
            spannable = (Spannable) text;
            // Spans from an earlier pass are removed first, so processing the same text twice does
            // not stack spans.
            for (EmojiSpanImpl old : spannable.getSpans(0, text.length(), EmojiSpanImpl.class)) {
                spannable.removeSpan(old);
            }
        }
        int i = 0;
        while (i < text.length()) {
            EmojiNode node = root;
            EmojiMetadataEntry match = null;
            int matchEnd = i;
            // Walks the tree from i as far as the text matches, remembering the deepest node that
            // carries data. Example: with sequences X and XY known, the text XYZ matches XY and
            // the walk stops at Z.
            for (int j = i; j < text.length(); ) {
                int codePoint = Character.codePointAt(text, j);
                node = node.get(codePoint);
                if (node == null) {
                    break;
                }
                j += Character.charCount(codePoint);
                if (node.data != null) {
                    match = node.data;
                    matchEnd = j;
                }
            }
            // With no emoji at i the scan moves one code point on (one or two chars). An emoji
            // with flag 4 is skipped as a whole and stays plain text.
            if (match == null || (match.flags & 4) != 0) {
                i = match == null ? i + Character.charCount(Character.codePointAt(text, i)) : matchEnd;
                continue;
            }
            if (spannable == null) {
                // The copy is made only at the first span, so non-spannable text without emoji
                // comes back as the same object.
                spannable = new SpannableString(text);
            }
            spannable.setSpan(new EmojiSpanImpl(match), i, matchEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i = matchEnd;
        }
        return spannable != null ? spannable : text;
    }
}
