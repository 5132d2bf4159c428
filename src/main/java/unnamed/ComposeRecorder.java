package unnamed;

/** TODO */
public class ComposeRecorder {
}
