/*
 * Receives the outcome of a metadata load for a LoadState. Errors go to the owning EmojiManager's
 * reportError. On success the repository is stored and a MailEventNode is built from it, the
 * manager's config and options, and an API-level-dependent provider. Then the manager is marked
 * loaded, and its queued callbacks are handed to its handler.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class TaskCallback extends AbstractCallback {
    public final LoadState owner;

    public TaskCallback(LoadState initCallback) {
        this.owner = initCallback;
    }

    @Override // unnamed.AbstractCallback
    public final void onError(Throwable throwable) {
        this.owner.emojiCompat.reportError(throwable);
    }

    @Override // unnamed.AbstractCallback
    public final void onSuccess(AnalyticsTracker metadataRepo) {
        LoadState metadataLoadCallback = this.owner;
        metadataLoadCallback.tracker = metadataRepo;

        EmojiManager emojiManager = metadataLoadCallback.emojiCompat;
        metadataLoadCallback.node = new MailEventNode(metadataLoadCallback.tracker, emojiManager.config,
                emojiManager.options,
                Build.VERSION.SDK_INT >= 34 ? Api34Provider.provide() : BaseFeature.defaultInstance());

        EmojiManager emojiManager2 = metadataLoadCallback.emojiCompat;
        ArrayList pendingCallbacks = new ArrayList<>();
        ((ReadWriteLock) emojiManager2.lock).writeLock().lock();
        try {
            emojiManager2.loadState = 1;
            pendingCallbacks.addAll(emojiManager2.pendingList);
            emojiManager2.pendingList.clear();
        } finally {
            ((ReadWriteLock) emojiManager2.lock).writeLock().unlock();
        }
        emojiManager2.handler.post(new PendingRunnable(pendingCallbacks,
                emojiManager2.loadState, null));
    }
}
