/*
 * Callback interface that receives the loaded list as an ArrayList.
 */
package unnamed;

import java.util.ArrayList;

/** Receives a list once it has been loaded. */
public interface ListLoadedListener {
    void onListLoaded(ArrayList list);
}
