/*
 * Keeps a locale list in two matching forms, item list and platform LocaleList, each constructor
 * building one from the other; equality and hashing go by the platform list only.
 */
package unnamed;

import android.os.LocaleList;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * List of locales, in preference order, both as items and as the platform list. DEFAULT is the
 * system's list when the class loads. Lists with equal locales in the same order are equal.
 */
public class LocaleListHolder {
    /**
     * Captured once at class load, so a later change of the system locales is not reflected here.
     */
    public static final LocaleListHolder DEFAULT = new LocaleListHolder(LocaleList.getDefault());
    public final List<LocaleItem> items;
    public final LocaleList locales;

    public LocaleListHolder(List<LocaleItem> items) {
        this.items = items;
        // Items are copied into an array in order, so item 0 becomes the most preferred locale; a
        // null or duplicate locale makes the platform list constructor throw.
        Locale[] array = new Locale[items.size()];
        for (int i = 0; i < array.length; i++) {
            array[i] = items.get(i).locale;
        }
        this.locales = new LocaleList(array);
    }

    public LocaleListHolder(LocaleList locales) {
        this.locales = locales;
        // Each platform locale is wrapped in order, so the item list matches the platform list
        // index by index.
        ArrayList<LocaleItem> list = new ArrayList<>(locales.size());
        for (int i = 0; i < locales.size(); i++) {
            list.add(new LocaleItem(locales.get(i)));
        }
        this.items = list;
    }

    @Override
    public boolean equals(Object other) {
        // Only the platform lists are compared.
        return other instanceof LocaleListHolder && locales.equals(((LocaleListHolder) other).locales);
    }

    @Override
    public int hashCode() {
        return locales.hashCode();
    }

    @Override
    public String toString() {
        // Prints the item list, each item as its language tag, for example
        // LocaleList(localeList=[en-US, de]).
        return "LocaleList(localeList=" + items + ")";
    }
}
