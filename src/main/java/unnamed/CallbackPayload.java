package unnamed;

/** What a one-argument callback is called with; a no-op callback ignores it. */
public class CallbackPayload {
}
