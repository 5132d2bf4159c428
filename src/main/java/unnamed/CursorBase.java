/*
 * Ties a cursor to the writer that supplies its rows and fixes the column count when the cursor is
 * built.
 */
package unnamed;

/** Cursor over rows that writer fills, with columnCount columns. */
public abstract class CursorBase {
    public final CursorWriter writer;
    public final int columnCount;

    public CursorBase(CursorWriter writer, int columnCount) {
        this.writer = writer;
        this.columnCount = columnCount;
    }
}
