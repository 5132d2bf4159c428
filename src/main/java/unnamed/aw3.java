package unnamed;

/** An observer of events. */
public class aw3 {
}
