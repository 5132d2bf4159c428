/*
 * Wraps one platform locale, delegating equality and hashing to it and printing its language tag.
 */
package unnamed;

import java.util.Locale;

/** One locale of a locale list. Equal locales make equal items. */
public final class LocaleItem {
    public final Locale locale;

    public LocaleItem(Locale locale) {
        this.locale = locale;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleItem && locale.equals(((LocaleItem) other).locale);
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }

    @Override
    public String toString() {
        // For example a locale for German in Germany prints as de-DE.
        return locale.toLanguageTag();
    }
}
