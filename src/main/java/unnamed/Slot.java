package unnamed;

/** TODO */
public class Slot {
}
