package unnamed;

/**
 * State that outlives its holder.
 */
public interface PersistentState {
}
