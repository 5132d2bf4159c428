package unnamed;

// SKELETON
public class OffsetUtils {}
