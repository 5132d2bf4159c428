package unnamed;

/**
 * Function1 under the name most callers use.
 */
public interface OneArgFunction extends LambdaFunction1 {
}
