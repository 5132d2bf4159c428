/*
 * Exposes the EmptyWindowState singleton through one static constant.
 */
package unnamed;

public abstract class Constants {
   public static final EmptyWindowState instance = EmptyWindowState.INSTANCE;
}
