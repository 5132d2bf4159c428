package unnamed;

// SKELETON
public interface TakeOverCandidate {}
