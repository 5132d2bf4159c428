package unnamed;

/** Performs haptic feedback for composed content. */
public interface HapticFeedbackHandler {
}
