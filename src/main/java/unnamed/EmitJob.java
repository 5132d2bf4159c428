package unnamed;

// SKELETON
public class EmitJob {}
