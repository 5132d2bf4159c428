package unnamed;

public abstract class Wrappers
{
    public static final Encoder DEFAULT_ENCODER;

    static {
        DEFAULT_ENCODER = new Encoder(new DefaultValueFactory((byte)13), (byte)0);
    }

    public static final StateHolder wrap(final Indication transformer2, final Emitter emitter) {
        // With an Indication parameter this test is true for any non-null argument, so only null
        // reaches the buffered path.
        if (transformer2 instanceof Indication) {
            return new SourceStream(transformer2, emitter);
        }
        int config = StreamConfig.DEFAULT;
        SourceAdapter adapter = new SourceAdapter(transformer2, emitter);
        return new BufferedStream(adapter);
    }
}
