package unnamed;

/**
 * ObjectSet under the name the state trackers read.
 */
public class SlotSet extends ObjectSet {
}
