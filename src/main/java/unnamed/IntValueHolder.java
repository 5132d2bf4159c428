package unnamed;

// SKELETON
public interface IntValueHolder extends IntValue {}
