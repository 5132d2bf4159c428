package unnamed;

/** State that a DelegatingStateHolder delegates to. */
public interface DelegateState {
}
