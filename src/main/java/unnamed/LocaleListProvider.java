/*
 * Returns the owner's configuration locales as a list of LocaleItem, falling back to the system
 * default list when the configuration lists none.
 */
package unnamed;

import android.os.LocaleList;

import java.util.ArrayList;
import java.util.Objects;

public final class LocaleListProvider extends LambdaBase implements NullaryFunction {
    final AccessibilityOwner owner;

    public LocaleListProvider(AccessibilityOwner owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final LocaleListHolder invoke() {
        LocaleList locales = this.owner.getConfiguration().getLocales();
        LocaleListWrapper localeListWrapper = new LocaleListWrapper(new LocaleSet(locales));
        if (locales.isEmpty()) {
            locales = LocaleList.getDefault();
            localeListWrapper = new LocaleListWrapper(new LocaleSet(locales));
        }
        LocaleSet localeSet = (LocaleSet) localeListWrapper.localeList;
        int size = localeSet.items.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            // requireNonNull makes a null locale entry throw NullPointerException rather than
            // produce an item.
            arrayList.add(new LocaleItem(Objects.requireNonNull(localeSet.items.get(i))));
        }
        return new LocaleListHolder(arrayList);
    }
}
