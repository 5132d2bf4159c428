package unnamed;

/**
 * Lambda under the name some callers use.
 */
public abstract class fd1 extends Lambda {
    public fd1(int arity) {
        super(arity);
    }
}
