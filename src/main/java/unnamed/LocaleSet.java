/*
 * Extends the holder with a list of plain platform locales, in the same order as the holder's
 * items.
 */
package unnamed;

import android.os.LocaleList;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** LocaleListHolder whose items are read as platform locales (items here hides the LocaleItem list). */
public final class LocaleSet extends LocaleListHolder {
    public final List<Locale> items;

    public LocaleSet(LocaleList locales) {
        super(locales);
        // Filled after the super constructor has built the item list, so both lists hold the same
        // locales in the same order.
        ArrayList<Locale> list = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            list.add(locales.get(i));
        }
        this.items = list;
    }
}
