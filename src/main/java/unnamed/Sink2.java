package unnamed;

/**
 * The encoding a transport writes its payloads in.
 */
public final class Sink2 extends Encoding {
    public Sink2(String name) {
        super(name);
    }
}
