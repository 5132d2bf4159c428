/*
 * Multi-valued map from string keys to lists of string values, with keys normalized to upper case
 * through keyOf. equals and hashCode ignore letter case and value order: they compare lower-cased,
 * sorted value lists per normalized key and sum hashes so order does not matter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CaseInsensitiveMultiMap extends MultiValueMap {
    public CaseInsensitiveMultiMap() {
    }

    public CaseInsensitiveMultiMap(int initialCapacity) {
    }

    public CaseInsensitiveMultiMap(HashMap map) {
        super(map);
    }

    /**
     * Requires exactly this class, so an instance of any other map class never compares equal,
     * even with the same contents.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj ? true : obj == null ? false : !(CaseInsensitiveMultiMap.class == obj.getClass()) ? false : equalsA((CaseInsensitiveMultiMap) obj);
    }

    /**
     * First compares the total number of values across all keys. Then, for each entry here, it
     * looks up the other map's list under keyOf(key), using an empty list when the key is missing.
     * Each pair of lists must match in size and, after lower-casing and sorting, in content. For
     * example, [A, b] equals [B, a].
     */
    private boolean equalsA(CaseInsensitiveMultiMap caseInsensitiveMultiMap) {
        Map otherEntries = caseInsensitiveMultiMap.map;
        int i = 0;
        for (List size : (Collection<List>) map.values()) {
            i += size.size();
        }
        int i2 = 0;
        for (List size2 : (Collection<List>) otherEntries.values()) {
            i2 += size2.size();
        }
        if (!(i == i2)) {
            return false;
        }
        Iterator it = iterator();
        while (((EntryIterator) it).delegate.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            List list = (List) entry.getValue();
            Object normalizedKey = caseInsensitiveMultiMap.keyOf(str);
            List list2 = (List) otherEntries.get(normalizedKey);
            if (list2 == null) {
                list2 = new ArrayList(0);
            }
            ValueCollection otherValues = new ValueCollection(caseInsensitiveMultiMap, normalizedKey, list2, null);
            if (!(list.size() == otherValues.size())) {
                return false;
            }
            List arrayList = new ArrayList(list.size());
            Iterator iterator2 = list.iterator();
            while (iterator2.hasNext()) {
                arrayList.add(((String) iterator2.next()).toLowerCase());
            }
            // Sorting removes order differences, so [b, a] and [a, b] compare the same.
            Collections.sort(arrayList);
            List arrayList2 = new ArrayList(otherValues.size());
            Iterator it2 = otherValues.iterator();
            while (it2.hasNext()) {
                arrayList2.add(((String) it2.next()).toLowerCase());
            }
            Collections.sort(arrayList2);
            if (!arrayList.equals(arrayList2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Each entry adds 32*k + v. Here k is the lower-cased key's hash plus 32 (32 for a null key),
     * and v is 1 plus the sum of the lower-cased value hashes. Addition makes the result
     * independent of entry and value order. Example: a map holding only a null key with no values
     * hashes to 1 + 32*32 + 1 = 1026.
     */
    @Override
    public final int hashCode() {
        int i = 1;
        Iterator it = iterator();
        while (((EntryIterator) it).delegate.hasNext()) {
            int i2;
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            int i3 = 1;
            for (String str2 : (List<String>) entry.getValue()) {
                i3 += str2.toLowerCase().hashCode();
            }
            if (str == null) {
                i2 = 0;
            } else {
                i2 = str.toLowerCase().hashCode();
            }
            i2 += 32;
            i += ((i2 * 31) + i3) + i2;
        }
        return i;
    }

    /**
     * Null stays null and "abc" becomes "ABC". A key that is not a String throws
     * ClassCastException.
     */
    @Override
    public final Object keyOf(Object obj) {
        return obj == null ? null : ((String) obj).toUpperCase();
    }
}
