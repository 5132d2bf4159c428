package unnamed;

/** CursorIcon under the name the view's icon helper takes. */
public interface PointerIconType extends CursorIcon {
}
