/*
 * Implemented by types that hand out an OwnedViewStore through getViewModelStore.
 */
package unnamed;

public interface ViewModelStoreProvider {
    OwnedViewStore getViewModelStore();
}
