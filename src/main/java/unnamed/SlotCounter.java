package unnamed;

/** TODO */
public class SlotCounter {
}
