/*
 * Nested session that, on apply, merges its own changes and bookkeeping into a parent
 * MutableSession instead of publishing them itself. The constructor tells the delegate that a
 * nested session became active. Whichever of dispose or apply runs first tells the delegate that
 * the nested session ended, and delegateReleased keeps that to one call. apply does its merging
 * under Sessions.lock: first the modified set, then the invalid and previous ids, then the held
 * ids.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

public final class DelegatingSession extends MutableSession {
    public boolean delegateReleased;
    public final MutableSession delegate;

    public DelegatingSession(long id, Envelope envelope, OneArgFunction firstAction, OneArgFunction secondAction, MutableSession delegate) {
        super(id, envelope, firstAction, secondAction);
        this.delegate = delegate;
        delegate.nestedActivated();
    }

    @Override
    public final void dispose() {
        if (!this.disposed) {
            super.dispose();
            if (!this.delegateReleased) {
                this.delegateReleased = true;
                this.delegate.nestedDeactivated();
            }
            return;
        }
    }

    @Override
    public final ApplyResult apply() {
        long id;
        HashMap mergeMap;
        ModifiedSet modified;
        // Fails early, before taking the lock, once the delegate is applied or disposed.
        if (this.delegate.applied || this.delegate.disposed) return new ApplyFailure(this);
        modified = this.modified;
        id = this.id;
        // The merge map is built outside the lock, and only when this session holds modifications.
        mergeMap = modified != null ? Sessions.buildMergeMap(this.delegate.getId(), this, this.delegate.getInvalid()) : null;
        Object lock = Sessions.lock;
        synchronized (lock) {
            Sessions.checkValid(this);
            if (modified != null && modified.size != 0) {
                ApplyResult result = this.innerApply(this.delegate.getId(), modified, mergeMap, this.delegate.getInvalid());
                // Any result other than the shared success instance is returned as is, and nothing
                // is merged into the delegate.
                if (!result.equals(SharedInstanceHolder.instance)) {
                    return result;
                }
                ModifiedSet delegateModified = this.delegate.getModified();
                if (delegateModified != null) {
                    delegateModified.addAll(modified);
                } else {
                    // The delegate takes over this set, and this session drops its reference so
                    // the set has a single owner.
                    this.delegate.setModified(modified);
                    this.modified = null;
                }
            } else {
                // With no modifications there is nothing to apply, so this session is only closed.
                this.closeLocked();
            }
            // The delegate is advanced only when its id orders before this session's id.
            if (ValueUtils.compare(this.delegate.getId(), id) < 0) {
                this.delegate.advance();
            }
            // This id and the previous ids are cleared from the delegate's invalid set, and this id
            // is recorded among the delegate's previous ids.
            this.delegate.setInvalid(this.delegate.getInvalid().remove(id).removeAll(this.previousIds));
            this.delegate.previousIds = this.delegate.previousIds.set(id);
            // Hand the held id over to the delegate
            int heldId = this.heldId;
            // -1 means no id is held; clearing it first keeps the id from being handed over twice.
            this.heldId = -1;
            if (heldId >= 0) {
                int[] delegateIds = this.delegate.heldIds;
                int length = delegateIds.length;
                int[] grown = Arrays.copyOf(delegateIds, length + 1);
                grown[length] = heldId;
                this.delegate.heldIds = grown;
            }
            synchronized (lock) {
                this.delegate.previousIds = this.delegate.previousIds.union(this.previousIds);
            }
            int[] heldIds = this.heldIds;
            if (heldIds.length != 0) {
                int[] delegateIds = this.delegate.heldIds;
                // Ids are appended after the delegate's own: delegate [3, 5] plus this [7] gives
                // [3, 5, 7]. An empty delegate array is replaced by this session's array itself.
                if (delegateIds.length != 0) {
                    int length = delegateIds.length;
                    int ownLength = heldIds.length;
                    int[] merged = Arrays.copyOf(delegateIds, length + ownLength);
                    System.arraycopy(heldIds, 0, merged, length, ownLength);
                    heldIds = merged;
                }
                this.delegate.heldIds = heldIds;
            }
        }
        this.applied = true;
        // Apply still reports success when dispose has already released the delegate.
        if (this.delegateReleased) return SharedInstanceHolder.instance;
        this.delegateReleased = true;
        this.delegate.nestedDeactivated();
        return SharedInstanceHolder.instance;
    }
}
