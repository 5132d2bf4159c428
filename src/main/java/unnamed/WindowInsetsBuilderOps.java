package unnamed;

/**
 * The platform insets-builder calls under another name; see {@link WindowInsetsBuilderFactory}.
 */
public class WindowInsetsBuilderOps extends WindowInsetsBuilderFactory {
}
