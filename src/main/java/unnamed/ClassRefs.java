/*
 * Maps a Java class to its reference, which is the same Class object.
 */
package unnamed;

/**
 * Class references for names and reflection.
 */
public final class ClassRefs {
    private ClassRefs() {
    }

    /** The reference for a Java class: the class itself. */
    public static Class forClass(Class cls) {
        return cls;
    }
}
