package unnamed;

// SKELETON
public abstract class BaseNodeDelegate extends af2 {}
