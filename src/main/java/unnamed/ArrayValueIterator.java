/*
 * Iterates the values array of an IteratedMapBuilder: next() takes the current index, and while it
 * is below the builder's length returns valuesArray at that index and steps the index forward.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayValueIterator extends MapBuilderCursor implements Iterator, MutableIteratorMarker {

   public ArrayValueIterator(IteratedMapBuilder map) {
      super(map);
   }

   @Override
   public final Object next() {
      this.e();
      int index = this.a;
      IteratedMapBuilder map = (IteratedMapBuilder) this.d;
      if(index < map.length) {
         this.b = this.a++;
         Object[] values = map.valuesArray;
         Object value = values[this.b];
         this.f();
         return value;
      } else {
         // Past the last value, ExceptionThrowers.v() is called and null is returned.
         ExceptionThrowers.v();
         return null;
      }
   }
}
