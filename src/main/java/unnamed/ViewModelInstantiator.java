/*
 * Builds a FactoryViewModel by reflection. Any reflective failure, including a private
 * constructor, or a class that is not a FactoryViewModel, is rethrown as a RuntimeException that
 * names the class.
 */
package unnamed;

/** Makes view models through their no-argument constructor. */
public final class ViewModelInstantiator {
    private ViewModelInstantiator() {
    }

    public static FactoryViewModel j(Class modelClass) {
        try {
            return (FactoryViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
