package unnamed;

import android.view.View;

/** A list item's view holder, as the view info store keys its records. */
public class cn2 extends ItemHolder {
    public cn2(View itemView) {
        super(itemView);
    }
}
