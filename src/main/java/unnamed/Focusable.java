package unnamed;

/** HandleSource under the name focus code uses; its handle is a FocusHandle. */
public interface Focusable extends HandleSource {
}
