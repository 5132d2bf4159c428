package unnamed;

/**
 * Function2 under the name some callers use.
 */
public interface LambdaFunction2 extends Function2 {
}
