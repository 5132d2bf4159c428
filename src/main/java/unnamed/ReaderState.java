package unnamed;

/** The position in the slot table while recorded changes are replayed. */
public class ReaderState {
}
