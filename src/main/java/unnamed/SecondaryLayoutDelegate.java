package unnamed;

// SKELETON
public class SecondaryLayoutDelegate {}
