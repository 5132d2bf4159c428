package unnamed;

/** Walks the ancestors of a modifier node. */
public final class NodeTraversal {
    private NodeTraversal() {
    }

    /** Calls block with each ancestor whose kind set includes kind, nearest first. */
    public static void visitAncestors(ModifierNodeBase node, int kind, NodeCallback block) {
        MediaTypeParser.visitAncestors(node, (ActionFunction3) ancestor -> {
            if ((((ModifierNodeBase) ancestor).kindSet & kind) != 0) {
                ((Function1) block).invoke(ancestor);
            }
            return Boolean.TRUE;
        });
    }
}
