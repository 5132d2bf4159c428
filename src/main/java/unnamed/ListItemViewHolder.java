/*
 * A list item's holder that passes its view to the shared item holder base.
 */
package unnamed;

import android.view.View;

/** A list item's view holder, as the view info store keys its records. */
public class ListItemViewHolder extends ItemHolder {
    public ListItemViewHolder(View itemView) {
        super(itemView);
    }
}
