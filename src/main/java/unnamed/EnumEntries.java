/*
 * Presents a fixed array of enum constants as a list indexed by position, where membership and
 * lookup assume each constant sits at the index equal to its ordinal. Serialization writes an
 * EnumEntriesSerialized proxy instead, and reading this class directly is refused.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class EnumEntries
    extends AbstractEnumList
    implements EnumCollection, Serializable
{
    private final Enum[] entries;

    public EnumEntries(final Enum[] entries)
    {
        super(0);
        this.entries = entries;
    }

    /**
     * Rejects any stream that carries this class directly, so instances come back only through the
     * proxy from writeReplace.
     */
    private final void readObject(final ObjectInputStream objectInputStream)
        throws InvalidObjectException
    {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace()
    {
        return new EnumEntriesSerialized(entries);
    }

    /**
     * Checks only the slot at the element's ordinal. For example, a constant with ordinal 2 is
     * found only if entries[2] is that same object, and an ordinal past the end gives false. A
     * null element throws.
     */
    public boolean contains(final Enum element)
    {
        final Enum[] entries = this.entries;
        final int ordinal = element.ordinal();
        return (ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == element;
    }

    @Override
    public Enum get(final int index)
    {
        AbstractListCompanion.checkElementIndex(index, entries.length);
        return entries[index];
    }

    @Override
    public int getSize()
    {
        return entries.length;
    }

    public int indexOf(final Enum element)
    {
        final int ordinal = element.ordinal();
        final Enum[] entries = this.entries;
        return ((ordinal >= 0 && ordinal < entries.length ? entries[ordinal] : null) == element) ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(final Object o)
    {
        if (!(o instanceof Enum)) {
            return -1;
        }
        return lastIndexOf((Enum)o);
    }

    /**
     * An ordinal maps to a single slot, so the last index is the same as the first.
     */
    public int lastIndexOf(final Enum element)
    {
        return indexOf(element);
    }

    @Override
    public final int indexOf(final Object o)
    {
        if (!(o instanceof Enum)) {
            return -1;
        }
        return indexOf((Enum)o);
    }

    @Override
    public final boolean contains(final Object o)
    {
        if (!(o instanceof Enum)) {
            return false;
        }
        return contains((Enum)o);
    }
}
