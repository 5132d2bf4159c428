/*
 * Static entry point that hands the node and the block to NodeCoordinator.runUpdate without adding
 * anything.
 */
package unnamed;

/** Runs the reading part of a node's work (its values are read now, for node). */
public final class ReadObserver {
    private ReadObserver() {
    }

    public static void observe(ModifierNodeBase node, Function0 block) {
        NodeCoordinator.runUpdate(node, block);
    }
}
