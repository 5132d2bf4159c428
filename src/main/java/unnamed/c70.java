package unnamed;

/**
 * ContinuationImpl under the name some callers use.
 */
public abstract class c70 extends ContinuationImpl {
    public c70(b70 completion) {
        super(completion);
    }
}
