package unnamed;

// SKELETON G3
public interface ControlledJsonResponseHandler {
}
