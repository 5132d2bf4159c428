package unnamed;

// SKELETON
public interface LookaheadScope {}
