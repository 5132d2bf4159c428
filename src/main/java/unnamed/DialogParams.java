package unnamed;

// SKELETON G3
public class DialogParams extends AlertParams {
}
