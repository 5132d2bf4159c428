package unnamed;

// SKELETON
public class DescendantPriorityCheck {}
