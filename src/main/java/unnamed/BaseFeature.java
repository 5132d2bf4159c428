package unnamed;

// SKELETON
public abstract class BaseFeature {}
