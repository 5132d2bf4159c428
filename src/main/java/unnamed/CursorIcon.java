package unnamed;

/** Pointer icon that a node asks for while the pointer hovers over it. */
public interface CursorIcon {
}
