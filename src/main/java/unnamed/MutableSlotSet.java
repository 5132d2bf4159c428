package unnamed;

/**
 * ObjectSet under the name the state observers use.
 */
public class MutableSlotSet extends SlotSet {
}
