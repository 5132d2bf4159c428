package unnamed;

// SKELETON
public class CoordinatorCompanion {}
