/*
 * Abstract modifier node base that shares one default HorizontalArrangement constant.
 */
package unnamed;

public abstract class BaseSchedule extends ModifierNodeBase implements NodeContract {
    public static final HorizontalArrangement DEFAULT_CONFIG = new HorizontalArrangement((byte) 25);
}
