/*
 * One mutable boolean, false until set, shared by everyone holding the instance.
 */
package unnamed;

/** A flag that an action sets. */
public class FlagHolder {
    public boolean flag;
}
