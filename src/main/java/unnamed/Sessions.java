package unnamed;

/** TODO */
public class Sessions {
}
