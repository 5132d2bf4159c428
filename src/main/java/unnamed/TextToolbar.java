package unnamed;

/** SelectedTextToolbar (text toolbar) under the name its implementations use. */
public interface TextToolbar extends SelectedTextToolbar {
}
