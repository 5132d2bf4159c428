/*
 * Two-argument function that casts its first argument to LayoutNodeImpl and its second to Number
 * and returns UnitSingleton.a. A wrong type throws, and a null target also throws through
 * getClass.
 */
package unnamed;

public final class ScopeNullCheck extends AbstractLambda implements BinaryOperation {
    public static final ScopeNullCheck INSTANCE = new ScopeNullCheck();

    public ScopeNullCheck() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((RecomposeTarget) obj, ((Number) obj2).intValue());
        return UnitSingleton.a;
    }

    public final void invoke(RecomposeTarget recomposeTarget, int i) {
        // Only checks the target's type; nothing else is done.
        ((LayoutNodeImpl) recomposeTarget).getClass();
    }
}
