package unnamed;

/**
 * An entry that a ViewModelProviderFactory creates for an id.
 */
public class ViewModelEntry {
}
