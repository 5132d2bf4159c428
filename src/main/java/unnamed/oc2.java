package unnamed;

/** TODO */
public class oc2 {
}
