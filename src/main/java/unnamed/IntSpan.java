/*
 * Final IntValueBase subclass whose constructor forwards its int to the base.
 */
package unnamed;

public final class IntSpan extends IntValueBase {

    public IntSpan(int age) {
        super(age);
    }
}
