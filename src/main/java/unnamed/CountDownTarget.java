package unnamed;

/** What a count-down timer acts on when it finishes (a dialog or picker it closes, say). */
public interface CountDownTarget {
}
