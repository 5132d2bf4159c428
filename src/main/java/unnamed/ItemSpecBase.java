package unnamed;

/** Base of the keys that cache drawing specs of item lists; keys compare by value. */
public abstract class ItemSpecBase {
}
