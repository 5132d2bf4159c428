package unnamed;

// SKELETON G3
public class j6 extends AlertDialogBuilder {
}
