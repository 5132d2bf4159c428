package unnamed;

// SKELETON
public class ErrorHandlerTask {}
