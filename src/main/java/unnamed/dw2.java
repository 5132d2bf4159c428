package unnamed;

/** TODO */
public class dw2 {
}
