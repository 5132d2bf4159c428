/*
 * Creates view models reflectively. Any reflective failure, including an exception thrown by the
 * constructor, becomes a RuntimeException that names the class.
 */
package unnamed;

/**
 * View model factory that calls the model class's public no-argument constructor.
 */
public class NewInstanceFactory {
    public FactoryViewModel a(Class modelClass) {
        try {
            // A class that is not a FactoryViewModel fails the cast with a ClassCastException,
            // which is not caught here.
            return (FactoryViewModel) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    /** The creation extras are not needed here. */
    public FactoryViewModel b(Class modelClass, CreationExtras extras) {
        return a(modelClass);
    }
}
