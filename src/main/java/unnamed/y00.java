package unnamed;

/**
 * A composition with its observations: g maps the states read to the scopes that read them, t the
 * derived states to the scopes that depend on them.
 */
public class y00 implements s00 {
    public final y02 g = new y02();
    public final y02 t = new y02();
}
