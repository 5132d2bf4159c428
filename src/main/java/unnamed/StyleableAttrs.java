package unnamed;

public abstract class StyleableAttrs {
    public static final int[] CHIP_ATTRS = {2130969271, 2130969732};
    public static final int[] TOOLBAR_ATTRS = {16842931, 2130969286, 2130969287, 2130969289, 2130969338, 2130969349, 2130969350};
}
