package unnamed;

/** How content exits: see SizeStateImpl. */
public abstract class SizeState {
}
