package unnamed;

// SKELETON
public interface DirectionSetting {}
