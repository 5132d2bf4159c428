package unnamed;

/**
 * A marker slot.
 */
public class Slot {
}
