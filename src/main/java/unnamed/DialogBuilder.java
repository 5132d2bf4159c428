package unnamed;

// SKELETON G3
public class DialogBuilder extends AlertDialogBuilder {
}
