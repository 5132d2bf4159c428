/*
 * Presents a list position cursor that either walks an Object array or returns one stored value at
 * every step, picked by the kind byte fixed in the constructor. The index and the bounds checks
 * used by hasNext and hasPrevious come from BoundedListIterator.
 */
package unnamed;

public final class ArrayOrSingleIterator extends BoundedListIterator {
   public final byte kind;
   public final Object items;

   @Override
   public Object next() {
      byte kind = this.kind;
      Object result = null;
      Object items = this.items;
      // Kind 0 reads the slot at the current index and then advances. previous decrements first,
      // so next followed by previous returns the same element, as ListIterator expects.
      switch (kind) {
      case 0:
         if (hasNext()) {
            result = ((Object[])items)[index++];
         } else {
            EmptyResponseListener.throwNoSuchElement();
         }
         return result;
      // Any other kind only moves the index and returns the same stored object for every position.
      default:
         if (this.hasNext()) {
            this.index++;
            result = items;
         } else {
            EmptyResponseListener.throwNoSuchElement();
         }
         return result;
      }
   }

   @Override
   public Object previous() {
      byte kind = this.kind;
      Object result = null;
      Object items = this.items;
      switch (kind) {
      case 0:
         if (hasPrevious()) {
            result = ((Object[])items)[--index];
         } else {
            EmptyResponseListener.throwNoSuchElement();
         }
         return result;
      default:
         if (this.hasPrevious()) {
            this.index--;
            result = items;
         } else {
            EmptyResponseListener.throwNoSuchElement();
         }
         return result;
      }
   }

   public ArrayOrSingleIterator(Object[] values, int size, int position) {
      super(size, position);
      this.kind = 0;
      this.items = values;
   }

   /**
    * Single-value form, whose starting position is fixed at 1 whatever the size is.
    */
   public ArrayOrSingleIterator(Object value, int size) {
      super(size, 1);
      this.kind = 1;
      this.items = value;
   }
}
