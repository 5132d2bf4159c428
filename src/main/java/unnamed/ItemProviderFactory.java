package unnamed;

// SKELETON
public interface ItemProviderFactory {}
