package unnamed;

/** Something that holds the activity it belongs to (see {@link ActivityHolder}). */
public interface ActivityOwner {
}
