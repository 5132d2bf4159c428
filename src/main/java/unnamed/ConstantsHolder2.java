package unnamed;

public abstract class ConstantsHolder2 {

    /**
     * Single shared instance, created once when this class is initialized.
     */
    public static final a02 DEFAULT = new a02(0);
}
