package unnamed;

/** TODO */
public class oi {
}
