package unnamed;

/** Makes view models through their no-argument constructor. */
public final class yb1 {
    private yb1() {
    }

    public static pr3 j(Class modelClass) {
        try {
            return (pr3) modelClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RuntimeException("Cannot create an instance of " + modelClass, e);
        }
    }
}
