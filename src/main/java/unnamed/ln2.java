package unnamed;

/** A class reference (a) whose c() gives the class's qualified name, for key descriptions. */
public final class ln2 {
    public final Class cls;

    private ln2(Class cls) {
        this.cls = cls;
    }

    public static ln2 a(Class cls) {
        return new ln2(cls);
    }

    /** The qualified name, or null for a local or anonymous class. */
    public String c() {
        return cls.getCanonicalName();
    }
}
