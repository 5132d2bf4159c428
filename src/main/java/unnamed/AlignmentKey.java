package unnamed;

/** Alignment line (such as a text baseline) whose position a layout reports; compared by identity. */
public class AlignmentKey {
}
