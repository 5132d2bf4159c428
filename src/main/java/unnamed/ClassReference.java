/*
 * Wraps a Class. a makes a new wrapper on every call, and c returns the class's canonical name;
 * for an array, that is the component's name followed by [].
 */
package unnamed;

/** A class reference (a) whose c() gives the class's qualified name, for key descriptions. */
public final class ClassReference {
    public final Class cls;

    private ClassReference(Class cls) {
        this.cls = cls;
    }

    public static ClassReference a(Class cls) {
        return new ClassReference(cls);
    }

    /** The qualified name, or null for a local or anonymous class. */
    public String c() {
        return cls.getCanonicalName();
    }
}
