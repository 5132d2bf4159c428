package unnamed;

/** Form helpers of the slot booking; the same as {@link FormHelpers} (inherited). */
public abstract class Util extends FormHelpers {
}
