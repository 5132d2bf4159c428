package unnamed;

/** A transfer function of a colour space: maps one component value to another. */
public interface hg0 {
    double a(double value);
}
