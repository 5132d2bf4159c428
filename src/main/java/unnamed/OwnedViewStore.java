/*
 * Keeps view models by key in insertion order, clears them all on request, and prints itself with
 * its class name, hex hash and keys.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OwnedViewStore {
    public final LinkedHashMap viewModels = new LinkedHashMap<>();

    public final void clearAll() {
        LinkedHashMap viewModels = this.viewModels;
        Map map = MapUtils.toMap(viewModels);
        // The store's map is emptied before any clear$lifecycle_viewmodel call runs; the loop
        // iterates over the map that MapUtils.toMap returned.
        viewModels.clear();
        for (ManagedViewModel viewModel : (Collection<ManagedViewModel>) map.values()) {
            viewModel.clear$lifecycle_viewmodel();
        }
    }

    @Override
    public final String toString() {
        String simpleName = ClassRefs.forClass(OwnedViewStore.class).getSimpleName();
        // A null simple name falls back to "ViewModelStore". For example, hash 255 prints as
        // "OwnedViewStore@ff(keys=...)".
        String name = simpleName == null ? "ViewModelStore" : simpleName;
        int hashCode = hashCode();
        RadixUtils.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        return new StringBuilder(name).append('@').append(hex).append("(keys=")
                .append(CollectionText.joinToString((Iterable) viewModels.keySet()))
                .append(')').toString();
    }
}
