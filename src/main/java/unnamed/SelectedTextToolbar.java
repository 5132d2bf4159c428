package unnamed;

/** Toolbar shown for selected text (copy, paste ...). */
public interface SelectedTextToolbar {
}
