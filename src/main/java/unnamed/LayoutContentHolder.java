package unnamed;

/** TODO */
public class LayoutContentHolder {
}
