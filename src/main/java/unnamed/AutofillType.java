package unnamed;

/** ContentType given as a set of autofill hints. */
public interface AutofillType extends ContentType {
}
