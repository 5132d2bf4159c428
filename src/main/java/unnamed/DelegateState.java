package unnamed;

/** State that a StateHolder2 delegates to. */
public interface DelegateState {
}
