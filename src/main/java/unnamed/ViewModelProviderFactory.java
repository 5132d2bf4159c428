/*
 * Builds a ViewModelProvider from a lifecycle owner and that owner's view-model store; the owner
 * must also implement ViewModelStoreProvider, or the cast throws. Subclasses supply createEntry.
 */
package unnamed;

public abstract class ViewModelProviderFactory {
	public static ViewModelProvider create(LifecycleOwner lifecycleOwner) {
		return new ViewModelProvider(lifecycleOwner, ((ViewModelStoreProvider) lifecycleOwner).getViewModelStore());
	}

	public abstract ViewModelEntry createEntry(int id, EntryDescriptor entryDescriptor);
}
