package unnamed;

/** of3 (text toolbar) under the name its implementations use. */
public interface TextToolbar extends of3 {
}
