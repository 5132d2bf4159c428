package unnamed;

/** The end of a fragment transition effect: onComplete finishes the operation it belongs to. */
public interface Completion extends CompletionTarget {
}
