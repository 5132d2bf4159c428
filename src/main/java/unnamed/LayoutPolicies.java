package unnamed;

// SKELETON
public class LayoutPolicies {}
