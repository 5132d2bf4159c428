package unnamed;

// SKELETON G3
public class AlertDialogParams extends AlertParams {
}
