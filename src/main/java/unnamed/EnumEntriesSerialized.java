/*
 * Java serialization replacement for EnumEntries that keeps only the class and not the array.
 */
package unnamed;

import java.io.Serializable;

/**
 * Serialized form of EnumEntries: only the enum class is written, and reading rebuilds the
 * entries from that class's constants.
 */
public final class EnumEntriesSerialized implements Serializable {
    private static final long serialVersionUID = 0L;
    private final Class c;

    public EnumEntriesSerialized(Enum[] entries) {
        // This is taken from the array type, so an empty array still yields the enum class.
        this.c = entries.getClass().getComponentType();
    }

    private Object readResolve() {
        return new EnumEntries((Enum[]) c.getEnumConstants());
    }
}
