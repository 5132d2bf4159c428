package unnamed;

// SKELETON
public class TimestampPairImpl {}
