package unnamed;

// SKELETON
public class ModifierNodeBase extends sx1 {}
