package unnamed;

/**
 * One-argument function that an observer adapter forwards values to and hands out as its reference.
 */
public interface TargetFunction extends Function1, CallableFunction {
}
