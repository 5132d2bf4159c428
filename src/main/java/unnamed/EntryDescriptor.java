package unnamed;

/**
 * What a ViewModelProviderFactory is asked to create an entry from.
 */
public class EntryDescriptor {
}
