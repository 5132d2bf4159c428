package unnamed;

// SKELETON
public class SyncLock {}
