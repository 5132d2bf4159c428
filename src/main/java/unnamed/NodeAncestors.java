package unnamed;

// SKELETON
public class NodeAncestors {}
