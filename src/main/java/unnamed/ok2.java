package unnamed;

/** TODO */
public class ok2 {
}
