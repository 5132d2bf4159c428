/*
 * Validates an object's arity through arityOf. arityOf takes an ArityFunction's own report first,
 * and otherwise maps each fixed-arity interface to its count. checkFunctionArity throws
 * ClassCastException on a mismatch.
 */
package unnamed;

/**
 * Checks that an object is a function of the expected arity before it is used as one.
 */
public final class TypeChecks {
    private TypeChecks() {
    }

    public static void checkFunctionArity(int arity, Object function) {
        // A null function passes unchecked. A non-function gets -1, so it fails for every arity;
        // for example, a String checked for arity 1 throws.
        if (function != null && arityOf(function) != arity) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to Function" + arity);
        }
    }

    /** The arity an object reports, or -1 when it is no function. */
    static int arityOf(Object function) {
        // Checked first, so an object that also implements, say, Function1 reports its declared
        // arity instead of 1.
        if (function instanceof ArityFunction) {
            return ((ArityFunction) function).getArity();
        }
        if (function instanceof Function0) {
            return 0;
        }
        if (function instanceof Function1) {
            return 1;
        }
        if (function instanceof BinaryOperation) {
            return 2;
        }
        if (function instanceof Function3) {
            return 3;
        }
        return function instanceof QuadFunction ? 4 : -1;
    }
}
