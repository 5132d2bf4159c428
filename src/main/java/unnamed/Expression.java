package unnamed;

// SKELETON
public abstract class Expression {}
