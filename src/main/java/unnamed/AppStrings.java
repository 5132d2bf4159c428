package unnamed;

/**
 * Message texts of the room screen. The connection-lost text is the one of {@link AuthErrorMessages}
 * (inherited), so a change made there shows here too.
 */
public abstract class AppStrings extends AuthErrorMessages {
    /** Tag of the app's own values in the menu code. */
    public static final String VALUE = "app";
}
