package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * A comparator whose behaviour is selected by a mode: comparing extracted keys, comparing map
 * entries by their keys in reverse order, or chaining a parent comparator with a tie-breaker.
 */
public final class ChainedComparator extends Object implements Comparator {
  public final byte mode;
  public final Object delegate;

  /**
   * mode 0 expects a KeyExtractor, 1 an Extractor over Map.Entry keys, and 2 a Comparator. Any
   * other mode expects a ChainedComparator. A delegate of the wrong type throws ClassCastException
   * in compare.
   */
  public ChainedComparator(Object comparator, byte mode) {
    this.mode = mode;
    this.delegate = comparator;
  }

  /**
   * Chains the given comparator with a comparison of the items' sort keys, used when the given
   * comparator is unable to determine ordering.
   *
   * @param comparator the comparator consulted first.
   */
  public ChainedComparator(Comparator comparator) {
    this.mode = 2;
    this.delegate = comparator;
  }

  @Override
  public final int compare(Object first, Object second) {
    // Modes other than 0, 1 and 2 fall through to the priority chain after the switch.
    switch (this.mode) {
      case 0:
          KeyExtractor extractor = (KeyExtractor) this.delegate;
          return Validator.compareValues((Comparable) extractor.invoke(first), (Comparable) extractor.invoke(second));

      case 1:
          // reverse order of the extracted keys
          Map.Entry firstEntry = (Map.Entry) first;
          Map.Entry secondEntry = (Map.Entry) second;
          Extractor extractorFn = (Extractor) this.delegate;
          // Arguments are swapped, so the order is descending: if the extractor preserves order,
          // key 2 sorts before key 1.
          return Validator.compareValues(extractorFn.extract(secondEntry.getKey()), extractorFn.extract(firstEntry.getKey()));

      case 2:
        // sortKey decides only when the delegate reports a tie (0).
        int id = ((Comparator) this.delegate).compare(first, second);
          return id == 0 ? SortingDefaults.fallbackComparator.compare(((SortableItem) first).sortKey,
              ((SortableItem) second).sortKey) : id;
    }
      // On a tie from the nested comparator, lower priority sorts first.
      int id = ((ChainedComparator) this.delegate).compare(first, second);
    return id == 0 ? Validator.compareValues(Integer.valueOf(((SortableItem) first).priority),
                Integer.valueOf(((SortableItem) second).priority)) : id;
  }
}
