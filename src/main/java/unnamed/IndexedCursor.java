/*
 * Final cursor that forwards its writer and column count to CursorBase.
 */
package unnamed;

/**
 * Indexed Cursor
 */
public final class
IndexedCursor extends CursorBase
{
    public IndexedCursor(CursorWriter writer, int columnCount)
    {
        super(writer, columnCount);
    }
}
