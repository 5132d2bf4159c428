/*
 * Row view filled in by initialize from a MenuItemImpl; it expects a child TextView with id
 * R.id.title.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import mibeto.MeetingRoomSchedule.OD.R;

/**
 * One row of a popup menu list: shows its item's title and is enabled like the item.
 */
public class MenuItemView extends LinearLayout {
    public MenuItemImpl item;

    public MenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Call only after the row's layout is inflated, since findViewById looks up the title child;
     * the enabled state is copied once and does not follow later changes to the item.
     */
    public void initialize(MenuItemImpl item) {
        this.item = item;
        ((TextView) findViewById(R.id.title)).setText(item.getTitle());
        setEnabled(item.isEnabled());
    }
}
