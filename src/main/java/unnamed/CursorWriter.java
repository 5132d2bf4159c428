package unnamed;

/** Writer that fills the rows of a cursor. */
public interface CursorWriter {
}
