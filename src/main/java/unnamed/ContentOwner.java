package unnamed;

/** Owner view whose services composed content reads through composition locals. */
public interface ContentOwner {
}
