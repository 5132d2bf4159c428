/*
 * Abstract holder of two hashtables and a vector; subclasses define refresh.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public abstract class PropertyStore {
   public Hashtable attributesTable;
   public Hashtable propertiesTable;
   public Vector storeItems;

   public abstract void refresh();
}
