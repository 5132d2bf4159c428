/*
 * Read-only snapshot that reports reads to its observer and throws on any write. It keeps a
 * reference count that starts at 1 and closes the snapshot when the count reaches zero. Nested
 * snapshots combine a new write observer with this one's read observer.
 */
package unnamed;

public final class ReadonlySnapshot extends SnapshotBase {
   public final OneArgFunction readObserver;
   public int refCount;

   public ReadonlySnapshot(long id, Envelope env, OneArgFunction readObserver) {
      super(id, env);
      this.readObserver = readObserver;
      this.refCount = 1;
   }

   @Override
   public final void dispose() {
      // The disposed flag makes a repeated dispose do nothing, so each snapshot drops its own
      // reference once.
      if(!this.disposed) {
         this.decrementRefCount();
         this.disposed = true;
         synchronized(IdGenerator.lock) {
            this.releaseLocked();
         }
      }

   }

   @Override
   public final OneArgFunction getReadObserver() {
      return this.readObserver;
   }

   @Override
   public final OneArgFunction getWriteObserver() {
      return null;
   }

   @Override
   public final boolean isReadOnly() {
      return true;
   }

   @Override
   public final void notifyInitialized() {
   }

   @Override
   public final void rejectWrite(WritableState _super) {
      IdState msg = IdGenerator.state;
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final void incrementRefCount() {
      ++this.refCount;
   }

   @Override
   public final void decrementRefCount() {
      // Example: after one incrementRefCount the count is 2; dispose brings it to 1, and the
      // snapshot stays open until another decrement.
      if(--this.refCount == 0) {
         this.close();
      }

   }

   @Override
   public final ScopeBase takeNestedSnapshot(OneArgFunction writeObserver) {
      // Checks that this snapshot is still open before forking a nested one that carries its id
      // and envelope.
      IdGenerator.checkOpen(this);
      return new ForkedSession(this.id, this.envelope, IdGenerator.combineObservers(writeObserver, this.readObserver, true), this);
   }
}
