/*
 * Wraps an Android LocaleList in a LocaleListHolder with value semantics, built from
 * comma-separated language tags. equals delegates to the holders, while hashCode and toString use
 * the holder's locales field.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY;
    public final LocaleListHolder localeList;

    static {
        // Null or empty tag strings all get this shared instance with no locales.
        Locale[] localeArr = new Locale[0];
        final LocaleList list = new LocaleList(localeArr);
        final LocaleListWrapper localeListHolder = new LocaleListWrapper(new LocaleListHolder(list));
        EMPTY = localeListHolder;
    }

    public LocaleListWrapper(final LocaleListHolder localeList) {
        this.localeList = localeList;
    }

    public static LocaleListWrapper forLanguageTags(final String s) {
        if (s != null) {
            if (!s.isEmpty()) {
                // Limit -1 keeps trailing empty pieces, so "en,fr," yields three tags, each passed
                // to Locale.forLanguageTag.
                final String[] split = s.split(",", -1);
                final int length = split.length;
                final Locale[] array = new Locale[length];
                for (int i = 0; i < length; ++i) {
                    final String tag = split[i];
                    final int value = LocaleDefaults.value;
                    array[i] = Locale.forLanguageTag(tag);
                }
                final LocaleList list = new LocaleList(array);
                return new LocaleListWrapper(new LocaleListHolder(list));
            }
        }
        return LocaleListWrapper.EMPTY;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof LocaleListWrapper && this.localeList.equals(((LocaleListWrapper) o).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.locales.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.locales.toString();
    }
}
