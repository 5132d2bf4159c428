/*
 * Map of StateHolderFactory keys to StateValue values over AbstractTypedMap. Lookups, removals and
 * contains checks test the argument's type first, so wrong types answer false, null or the default
 * without reaching storage. It keeps one cached ValuesView of its storage and returns that view
 * for entriesView too.
 */
package unnamed;

public final class TypedMap extends AbstractTypedMap {
    public ValuesView cachedView;

    @Override
    public final EntriesView entriesView() {
        return this.valuesView();
    }

    @Override
    public final boolean containsKey(Object it) {
        return !(it instanceof StateHolderFactory) ? false : super.containsKey((StateHolderFactory) it);
    }

    @Override
    public final boolean containsValue(Object it) {
        return !(it instanceof StateValue) ? false : super.containsValue((StateValue) it);
    }

    @Override
    public final ValuesView valuesView() {
        ValuesView cached = this.cachedView;
        ValuesView view;
        // Reuses the cached view only while its source is still the current storage. Otherwise it
        // replaces the tracker with a new ParserHelper and builds a view over the storage and
        // mode.
        if (cached == null || this.storage != cached.source) {
            this.tracker = new ParserHelper((byte) 12);
            view = new ValuesView(this.storage, this.mode);
        } else {
            view = cached;
        }

        // Stores the view even when it was reused, so cachedView always holds the last view
        // returned.
        this.cachedView = view;
        return view;
    }

    @Override
    public final Object get(Object it) {
        return !(it instanceof StateHolderFactory) ? null : (StateValue) super.get((StateHolderFactory) it);
    }

    @Override
    public final Object getOrDefault(Object it, Object defaultValue) {
        // When the key type matches, defaultValue is cast to StateValue, so it must be a
        // StateValue or null.
        return !(it instanceof StateHolderFactory) ? defaultValue : (StateValue) super.getOrDefault((StateHolderFactory) it, (StateValue) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        return !(key instanceof StateHolderFactory) ? null : (StateValue) super.remove((StateHolderFactory) key);
    }

    public TypedMap(EntriesView mode) {
        super(mode);
    }
}
