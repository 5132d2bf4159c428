/*
 * Wraps one item view and rejects null at construction, so itemView is never null afterwards.
 */
package unnamed;

import android.view.View;

/** Holds the view of one list item. */
public class ItemHolder {
    public final View itemView;

    public ItemHolder(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }
}
