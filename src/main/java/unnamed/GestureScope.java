package unnamed;

/** Scope in which a pointer input block reads pointer events. */
public interface GestureScope {
}
