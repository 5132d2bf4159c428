package unnamed;

// SKELETON
public class InnerNode {}
