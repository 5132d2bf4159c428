package unnamed;

// SKELETON
public class NodeChains {}
