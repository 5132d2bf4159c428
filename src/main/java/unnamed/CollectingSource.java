/*
 * Declares three operations and restates cancel from CancellableWork; implementations supply all
 * behaviour.
 */
package unnamed;

/**
 * Source role of a kind-dispatch class: b builds the product, c collects into a collector and
 * cancel stops the work.
 */
public interface CollectingSource extends CancellableWork {
    Object b();

    Object c(EmitCollector collector, Object continuation);

    @Override
    void cancel();
}
