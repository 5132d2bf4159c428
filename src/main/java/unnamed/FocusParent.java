package unnamed;

/** Callback told with a Boolean each time a focusable node gains (true) or loses (false) focus. */
public interface FocusParent extends OneArgFunction {
}
