/*
 * Tracks which semantics node ids have been reported to the view's content capture session and
 * turns differences into queued events. A round runs in this order: onSemanticsChange stamps the
 * time, sendAppearEvents walks the tree from the root against viewIds, collectNodes replaces
 * viewIds with getNodes, and finishChange sends the queue. collectNodes must follow the walk, or
 * new nodes look already reported. trySend and sendPending share pendingEvents and the
 * sendScheduled flag, so many queued events go out in one posted send.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Reports the semantics nodes of a compose view to content capture: after a semantics change,
 * nodes that are gone are sent as disappeared and new ones as appeared (see TaskRunner kind 3,
 * which runs the check). Events are queued in pendingEvents and sent together on the main thread.
 */
public final class ContentCaptureOwner {
    public final AccessibilityOwner accessibilityOwner;
    public final View view;
    /** Virtual view id of the host view, the parent of the root's children. */
    public final int rootId = -1;
    /** Ids of the nodes reported so far. */
    public IntKeyHashMapBase viewIds = IdSet.of(new HashSet<>());
    /** Time of the current change round; events of the round carry it. */
    public long sourceId;
    public final ArrayList<ContentCaptureEvent> pendingEvents = new ArrayList<>();
    /** Wake-up signal for sending: trySend schedules one send of the pending events. */
    public final ContentCaptureOwner eventSink = this;
    public boolean changePending;
    private boolean sendScheduled;

    public ContentCaptureOwner(AccessibilityOwner accessibilityOwner) {
        this.accessibilityOwner = accessibilityOwner;
        // The owner also serves as the host view, so its session and autofill id are the ones
        // used.
        this.view = accessibilityOwner;
    }

    private ContentCaptureSession session() {
        return view.getContentCaptureSession();
    }

    /** Marks the semantics as changed; the next check reports the difference. */
    public void onSemanticsChange() {
        changePending = true;
        sourceId = System.currentTimeMillis();
    }

    public boolean hasPendingChanges() {
        // Without a session there is nothing to send, so no pending change is reported.
        return changePending && session() != null;
    }

    /** Ids of the current semantics nodes (the root excluded). */
    public Set<Integer> getNodes() {
        HashSet<Integer> ids = new HashSet<>();
        collectIds(accessibilityOwner.getSemanticsOwner().getRootNode(), ids);
        return ids;
    }

    private static void collectIds(SortableItem node, Set<Integer> ids) {
        // Adds every descendant, depth first; the root's own id is never added.
        for (SortableItem child : node.children) {
            ids.add(child.viewId);
            collectIds(child, ids);
        }
    }

    /** Queues an appear event for each descendant of node that was not reported before. */
    public void sendAppearEvents(SortableItem node, int parentId) {
        ContentCaptureSession session = session();
        for (SortableItem child : node.children) {
            if (!viewIds.containsKey(child.viewId)) {
                ViewStructure structure = null;
                // Without a session the event is still queued, but with no structure, so sending
                // skips it.
                if (session != null) {
                    // Children of the root hang from the host view's autofill id; deeper nodes
                    // hang from a virtual id built on the parent's id.
                    AutofillId parent = parentId == rootId ? view.getAutofillId() : session.newAutofillId(view.getAutofillId(), parentId);
                    structure = session.newVirtualViewStructure(parent, child.viewId);
                    FloatRect b = child.getBounds();
                    // Bounds become left and top with zero scroll, and width and height as right
                    // minus left and bottom minus top, cut to int.
                    structure.setDimens((int) b.left, (int) b.top, 0, 0, (int) (b.right - b.left), (int) (b.bottom - b.top));
                }
                pendingEvents.add(new ContentCaptureEvent(child.viewId, sourceId, ContentCaptureEventType.VIEW_APPEAR, structure));
                trySend(UnitValue.VALUE);
            }
            // Recursion runs even for nodes already reported, so new children under old nodes are
            // found.
            sendAppearEvents(child, child.viewId);
        }
    }

    /** Remembers nodes as the ones reported. */
    public void collectNodes(Set<Integer> nodes) {
        viewIds = IdSet.of(nodes);
    }

    /** Ends a change round: sends what it queued. */
    public void finishChange() {
        // Sends at once on the caller's thread; a send posted earlier then finds the queue empty.
        sendPending();
    }

    /** Schedules one send of the pending events on the view's thread; the signal is ignored. */
    public boolean trySend(Object signal) {
        if (!sendScheduled) {
            sendScheduled = true;
            // sendScheduled folds repeated calls into a single posted send until that send runs.
            view.post(this::sendPending);
        }
        return true;
    }

    private void sendPending() {
        // Cleared first, so events queued after this point schedule a fresh send.
        sendScheduled = false;
        ContentCaptureSession session = session();
        if (session == null || pendingEvents.isEmpty()) {
            // Without a session, queued events are dropped rather than kept for later.
            pendingEvents.clear();
            return;
        }
        ArrayList<Long> gone = new ArrayList<>();
        for (ContentCaptureEvent event : pendingEvents) {
            if (event.type == ContentCaptureEventType.VIEW_DISAPPEAR) {
                gone.add((long) event.id);
            } else if (event.structure != null) {
                // Appears go out one by one in queue order; disappears are gathered and sent after
                // them in one call.
                session.notifyViewAppeared(event.structure);
            }
        }
        pendingEvents.clear();
        if (!gone.isEmpty()) {
            long[] ids = new long[gone.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = gone.get(i);
            }
            session.notifyViewsDisappeared(view.getAutofillId(), ids);
        }
    }

    /** Translation entries of the current nodes, by virtual view id. */
    public SparseArray<TranslationEntry> getTranslationItems() {
        SparseArray<TranslationEntry> items = new SparseArray<>();
        addEntries(accessibilityOwner.getSemanticsOwner().getRootNode(), items);
        return items;
    }

    private static void addEntries(SortableItem node, SparseArray<TranslationEntry> items) {
        for (SortableItem child : node.children) {
            items.put(child.viewId, new TranslationEntry(child));
            addEntries(child, items);
        }
    }

    /**
     * Id set in the open-addressing layout of IntKeyHashMapBase (control byte 0x80 empty, 0xFF
     * sentinel, else the key's 7-bit hash tag; bytes past the sentinel repeat the first group).
     */
    static final class IdSet extends IntKeyHashMapBase {
        static IdSet of(Set<Integer> ids) {
            // Capacity grows as 2^n - 1 until it is at least twice the id count, so the table is
            // at most half full; example: 3 ids keep 7, and 5 ids give 15.
            int capacity = 7;
            while (capacity < ids.size() * 2) {
                capacity = capacity * 2 + 1;
            }
            IdSet set = new IdSet();
            set.mask = capacity;
            set.keys = new int[capacity + 1];
            byte[] control = new byte[capacity + 8];
            java.util.Arrays.fill(control, (byte) 0x80);
            control[capacity] = (byte) 0xFF;
            for (int key : ids) {
                // The mixed hash gives the probe start from the bits above 7 and the stored tag
                // from the low 7 bits.
                int hash = Integer.hashCode(key) * -862048943;
                hash = hash ^ hash << 16;
                int offset = hash >>> 7 & capacity;
                int step = 0;
                int index = -1;
                while (index < 0) {
                    for (int j = 0; j < 8 && index < 0; j++) {
                        int slot = (offset + j) & capacity;
                        if (slot != capacity && control[slot] == (byte) 0x80) {
                            index = slot;
                        }
                    }
                    step += 8;
                    offset = (offset + step) & capacity;
                }
                control[index] = (byte) (hash & 0x7f);
                set.keys[index] = key;
                set.size++;
            }
            System.arraycopy(control, 0, control, capacity + 1, 7);
            set.ctrl = new long[(control.length + 7) / 8];
            for (int i = 0; i < control.length; i++) {
                // Packs control bytes little-endian, 8 per long: byte i lands in long i / 8 at bit
                // 8 * (i % 8); capacity 7 has 15 bytes, filling 2 longs.
                set.ctrl[i >> 3] |= (control[i] & 0xffL) << ((i & 7) << 3);
            }
            set.values = new Object[capacity + 1];
            return set;
        }
    }
}
