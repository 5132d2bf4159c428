/*
 * Contract only: implementers decide for each candidate whether to recheck it or hand over.
 */
package unnamed;

/** Decides about candidates that may take over: recheck asks again, takeOver hands over. */
public interface TakeOverPolicy {
    boolean recheck(TakeOverCandidate candidate);

    void takeOver(TakeOverCandidate candidate);
}
