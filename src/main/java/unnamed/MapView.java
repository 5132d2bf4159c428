/*
 * Serves the map's contents as a read-only set whose meaning depends on mode. Both modes share the
 * map's size and its root storage, and differ only in how membership is tested and in which
 * ArrayIterator mode the iterator is built with.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

// Set view over the map: mode 0 exposes the entries, any other mode the keys
public final class MapView extends BaseSet implements ReadOnlyMarker {
   public final byte mode;
   public final EntriesView map;

   public MapView(EntriesView map, byte mode) {
      super();
      this.mode = mode;
      this.map = map;
   }

   @Override
   public final boolean contains(Object candidate) {
      byte mode = this.mode;
      EntriesView map = this.map;
      switch(mode) {
      case 0:
         // Anything that is not a Map.Entry is never an element of the entry view.
         if(candidate instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)candidate;
            Object value = map.get(entry.getKey());
            if(value != null) {
               if(!value.equals(entry.getValue())) {
                  return false;
               }
            } else if(entry.getValue() != null || !map.containsKey(entry.getKey())) {
               return false;
            }

            return true;
         }

         return false;
      default:
         return map.containsKey(candidate);
      }
   }

   @Override
   public final int getSize() {
      byte mode = this.mode;
      EntriesView map = this.map;
      switch(mode) {
      case 0:
         return map.size;
      default:
         return map.size;
      }
   }

   @Override
   public final Iterator iterator() {
      byte mode = this.mode;
      EntriesView map = this.map;
      switch(mode) {
      case 0: {
         Storage root = map.root;
         IteratorBase[] path = new IteratorBase[8];

         for(int index = 0; index < 8; ++index) {
            path[index] = new ArrayIterator((byte)0);
         }

         return new MapIterator(root, path);
      }
      default: {
         Storage root = map.root;
         IteratorBase[] path = new IteratorBase[8];

         for(int index = 0; index < 8; ++index) {
            path[index] = new ArrayIterator((byte)1);
         }

         return new MapIterator(root, path);
      }
      }
   }
}
