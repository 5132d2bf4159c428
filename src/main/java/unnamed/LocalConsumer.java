package unnamed;

// SKELETON
public interface LocalConsumer {}
