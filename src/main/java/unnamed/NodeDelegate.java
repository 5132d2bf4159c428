package unnamed;

// SKELETON
public class NodeDelegate extends BaseNodeDelegate {}
