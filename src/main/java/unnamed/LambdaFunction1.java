package unnamed;

/**
 * Function1 under the name some callers use.
 */
public interface LambdaFunction1 extends Function1 {
}
