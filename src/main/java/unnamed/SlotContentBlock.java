package unnamed;

/** TODO */
public class SlotContentBlock {
}
