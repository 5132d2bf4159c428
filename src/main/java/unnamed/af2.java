package unnamed;

// SKELETON
public abstract class af2 extends Placeable {}
