package unnamed;

// SKELETON
public class ReadObserver {}
