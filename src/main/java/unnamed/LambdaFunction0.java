package unnamed;

/**
 * Function0 under the name some callers use.
 */
public interface LambdaFunction0 extends Function0 {
}
