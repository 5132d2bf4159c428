/*
 * Value key pairing an item list with a PaintSpec. Equality compares both fields, and the hash
 * mixes their hashes with a fixed chain of constants.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListSpecKey extends ItemSpecBase {

   public final ArrayList items;
   public final PaintSpec spec;


   public ItemListSpecKey(ArrayList items, PaintSpec spec) {
      this.items = items;
      this.spec = spec;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o == null || ItemListSpecKey.class != o.getClass()) {
         return false;
      } else {
         return this.spec.equals(((ItemListSpecKey)o).spec) && this.items.equals(((ItemListSpecKey)o).items);
      }
   }

   @Override
   public final int hashCode() {
      // Every other input to the chain is a constant, so the hash depends only on spec.hashCode()
      // and items.hashCode(), the same two fields that equals compares.
      return Integer.hashCode(0) + RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashInt(2, RoomScheduleHelpers.combineHashInt(0, RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat(RoomScheduleHelpers.combineHashFloat((this.spec.hashCode() + this.items.hashCode() * 31) * 31, 1.0F, 961), 1.0F, 31), 1.0F, 31), 31), 31), 1.0F, 31), 0.0F, 31), 1.0F, 31), 0.0F, 31);
   }
}
