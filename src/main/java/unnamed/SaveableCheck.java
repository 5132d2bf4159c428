package unnamed;

/** TODO */
public class SaveableCheck {
}
