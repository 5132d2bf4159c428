package unnamed;

// SKELETON
public class DefaultTimestampPairs {}
