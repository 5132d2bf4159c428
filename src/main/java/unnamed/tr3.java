package unnamed;

/**
 * View model factory that calls the model class's public no-argument constructor.
 */
public class tr3 {
    public pr3 a(Class modelClass) {
        try {
            return (pr3) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }

    /** The creation extras are not needed here. */
    public pr3 b(Class modelClass, yz1 extras) {
        return a(modelClass);
    }
}
