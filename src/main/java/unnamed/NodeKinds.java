package unnamed;

// SKELETON
public class NodeKinds {}
