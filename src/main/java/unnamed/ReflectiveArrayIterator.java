/*
 * Walks source.array by index through java.lang.reflect.Array, so one iterator serves every array
 * type, primitive or not. remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * Iterates any array through reflection, so primitive elements come back boxed.
 */
public final class ReflectiveArrayIterator implements Iterator {
   public final ArrayHolder source;

   public final int length;

   public int index;

   public ReflectiveArrayIterator(ArrayHolder arr) {
      this.source = arr;
      // The length is fixed at construction.
      this.length = Array.getLength(arr.array);
      this.index = 0;
   }

   @Override
   public final boolean hasNext() {
      int current = this.index;
      boolean result = true;
      // Uses >= rather than ==, so an index pushed past length also reads as exhausted.
      if(current >= this.length) {
         result = false;
      }

      return result;
   }

   @Override
   public final Object next() {
      if(this.hasNext()) {
         Object array = this.source.array;
         int current = this.index;
         // index advances before Array.get reads the old slot, so each element is returned once
         // and the next call moves to the following one.
         this.index++;
         return Array.get(array, current);
      } else {
         // Past the end, onEmpty runs. If it returns, next yields null.
         EmptyResponseListener.onEmpty();
         return null;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
