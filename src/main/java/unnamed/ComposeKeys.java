/*
 * Shared stateless lambdas that the composition hands to ComposerImpl.apply and update while
 * building a layout node. Each call of factory returns a fresh LayoutNodeImpl, and each setter
 * casts the node to RecomposeTarget and stores one property. Every lambda returns
 * UnitValue.INSTANCE because the function types require a result.
 */
package unnamed;

/**
 * Node factory and node setters that the composition applies to a RecomposeTarget (the UI node):
 * measure policy, local values, modifier and key hash. hashUpdater runs on a reused node.
 */
public class ComposeKeys {
    public static final NodeFactory factory = () -> new LayoutNodeImpl();
    /**
     * ComposerImpl.apply runs these setters only on the first pass or when the value differs from
     * the stored one, so an unchanged value is not set again.
     */
    public static final BinaryOperation specSetter = (node, value) -> {
        ((RecomposeTarget) node).setMeasurePolicy(value);
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperation valuesSetter = (node, value) -> {
        ((RecomposeTarget) node).setCompositionLocalMap(value);
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperation contentSetter = (node, value) -> {
        ((RecomposeTarget) node).setModifier(value);
        return UnitValue.INSTANCE;
    };
    public static final BinaryOperation hashSetter = (node, value) -> {
        ((RecomposeTarget) node).setCompositeKeyHash((Integer) value);
        return UnitValue.INSTANCE;
    };
    /** Checks that the reused node is a UI node. */
    public static final OneArgFunction hashUpdater = node -> {
        ScopeNullCheck.INSTANCE.invoke((RecomposeTarget) node, 0);
        return UnitValue.INSTANCE;
    };
}
