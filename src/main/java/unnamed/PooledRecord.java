package unnamed;

public final class PooledRecord {
   public static final kg2 pool = new kg2(20);
   public no0 before;
   public no0 after;
   public int position;

   /**
    * Returns an instance from pool, or a new one when pool.a() returns null.
    */
   public static PooledRecord obtain() {
      PooledRecord record = (PooledRecord)pool.a();
      return record == null ? new PooledRecord() : record;
   }
}
