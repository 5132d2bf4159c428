package unnamed;

/** Background helpers of the settings screens; the same ones as {@link AppHelpers} (inherited). */
public abstract class BackgroundUtil extends AppHelpers {
}
