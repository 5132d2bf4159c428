package unnamed;

/** TODO */
public class ComposeSlot {
}
