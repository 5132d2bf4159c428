/*
 * Shared wrappers around the min and max function singletons, built once when the class loads.
 */
package unnamed;

public abstract class MinMaxFunctions {
    public static final FunctionCallWrapper MIN_FUNCTION = new FunctionCallWrapper(MinFunction.INSTANCE);
    public static final FunctionCallWrapper MAX_FUNCTION = new FunctionCallWrapper(MaxIntFunction.INSTANCE);
}
