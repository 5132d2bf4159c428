package unnamed;

/** TODO */
public class SwitchFunction1 {
}
