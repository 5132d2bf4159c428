/*
 * Database task that runs one event store step for a transport context inside a store transaction.
 */
package unnamed;

/**
 * Uploader step on the event store (holder.keys): kind 0 answers whether the context has stored
 * events, kind 1 loads its next batch.
 */
public final class PendingEventsTask implements DatabaseTask {
    public final MeetingSyncTask holder;
    public final TransportContext context;
    public final byte kind;

    public PendingEventsTask(MeetingSyncTask holder, TransportContext context, byte kind) {
        this.holder = holder;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object execute2() {
        EventRepository store = (EventRepository) holder.keys;
        // Kind 0 maps to StoreCallback kind 0 and any other kind maps to 2; the transaction's
        // result becomes this task's result.
        return store.inTransaction(new StoreCallback(store, context, kind == 0 ? (byte) 0 : (byte) 2));
    }
}
