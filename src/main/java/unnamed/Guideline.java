package unnamed;

/** A guideline widget: a line that other widgets can anchor to, on its CENTER_X or CENTER_Y too. */
public class Guideline extends ConstraintWidget {
}
