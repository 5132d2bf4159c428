package unnamed;

/** TODO */
public class Envelope {
}
