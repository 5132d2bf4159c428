package unnamed;

/** The widget type that helper views hand to their solver widgets; a ConstraintWidget. */
public class HelperWidget extends ConstraintWidget {
}
