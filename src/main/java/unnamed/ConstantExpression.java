package unnamed;

// SKELETON
public interface ConstantExpression {}
