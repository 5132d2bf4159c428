/*
 * Pairs before and after ItemHolderInfo with a position; obtain reuses a pooled record when
 * pool.a() returns one, else creates one.
 */
package unnamed;

public final class PooledRecord {
   public static final SimplePool pool = new SimplePool(20);
   public ItemHolderInfo before;
   public ItemHolderInfo after;
   public int position;

   public static PooledRecord obtain() {
      PooledRecord record = (PooledRecord)pool.a();
      return record == null ? new PooledRecord() : record;
   }
}
