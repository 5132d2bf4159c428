package unnamed;

/**
 * Function1 under the name most callers use.
 */
public interface ActionFunction3 extends LambdaFunction1 {
}
