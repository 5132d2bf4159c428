package unnamed;

/** TODO */
public class UiModifier {
}
