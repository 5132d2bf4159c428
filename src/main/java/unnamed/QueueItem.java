package unnamed;

// SKELETON
public class QueueItem {}
