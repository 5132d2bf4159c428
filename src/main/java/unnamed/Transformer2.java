package unnamed;

public interface Transformer2 {
    Transformed convert(Emitter emitter);

    @Override
    int hashCode();
}
