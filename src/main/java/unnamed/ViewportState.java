/*
 * holder is made once, and clear empties it in place, so references to the list stay valid.
 */
package unnamed;

import java.util.ArrayList;

/**
 * What a visibility pass collected for one entry; cleared after each report.
 */
public final class ViewportState {
    public final ArrayList<Object> holder = new ArrayList<>();

    public void clear() {
        holder.clear();
    }
}
