package unnamed;

/** TODO */
public class SwitchFunction0 {
}
