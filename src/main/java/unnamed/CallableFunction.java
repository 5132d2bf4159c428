package unnamed;

/**
 * Function type as handed out by a function holder, for example an observer adapter.
 */
public interface CallableFunction extends Function {
}
