package unnamed;

/**
 * Source role of a kind-dispatch class: b builds the product, c collects into a collector and
 * cancel stops the work.
 */
public interface qx3 extends Emitter2 {
    Object b();

    Object c(jt2 collector, Object continuation);

    @Override
    void cancel();
}
