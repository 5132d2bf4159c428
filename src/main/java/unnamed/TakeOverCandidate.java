package unnamed;

/** A database whose content another one may take over. */
public interface TakeOverCandidate {
}
